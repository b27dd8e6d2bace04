/*
 * Binds one row per habit for a single day column. Each row shows the habit's icon and name, that
 * day's value formatted by unit type, a check mark, a note icon, and an arc with the month's goal
 * progress. dayEntries is indexed first by habit position and then by columnIndex, so every
 * habit's list must hold an entry at columnIndex. Each bind stores the row's habit and entry in
 * the shared fields habit and dayEntry. updateGoalProgress reads them, so it reports on whichever
 * habit was bound last.
 */
package app.habit.list;

import QuaviRel.Habits;

import Utils.ArcProgress;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.db.HistoryEntry;
import app.habit.dialog.HabitRatingDialog;
import app.util.DialogUtils;
import ui.Constants;
import ui.DateUtils;
import ui.FormatUtils;

import com.rennenia.R;

import java.util.ArrayList;
import java.util.List;

public class HabitAdapter extends RecyclerView.Adapter<HabitAdapter.HabitViewHolder> {

    public Activity activity;
    public List<Habits> habits;
    /**
     * The constructor always replaces this empty list with the one it is given.
     */
    public List<List<HistoryEntry>> dayEntries = new ArrayList<>();
    /**
     * Set on every onBindViewHolder call and read by updateGoalProgress, so they describe the most
     * recently bound row, not any particular holder.
     */
    public Habits habit;
    public HistoryEntry dayEntry;
    public int entryMonth;
    /**
     * One rating dialog per adapter, built with a reference back to this adapter.
     */
    public HabitRatingDialog helper;
    /**
     * Index into each habit's inner entry list that selects the day this adapter shows.
     */
    public int columnIndex;

    public HabitAdapter(Activity activity, int columnIndex, List<Habits> habitList, List<List<HistoryEntry>> entries) {
        this.habits = habitList;
        this.activity = activity;
        this.columnIndex = columnIndex;
        this.dayEntries = entries;
        helper = new HabitRatingDialog(activity, this);

    }

    @Override
    public int getItemCount() {
        return habits.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id follows the row slot rather than the habit in
        // it.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull HabitViewHolder holder, int position) {
            habit = habits.get(position);
            dayEntry = dayEntries.get(position).get(columnIndex);
            // Any icon index that is not below the table length falls back to entry 32 of
            // Constants.iconOptions.
            if (habit.getHabitIcon() < Constants.iconOptions.length)
                holder.iconView.setImageResource(Constants.iconOptions[habit.getHabitIcon()]);
            else
                holder.iconView.setImageResource(Constants.iconOptions[32]);

            //set image color
            holder.iconView.setColorFilter(activity.getColor(habit.getHabitColor()));
            //set habit name
            holder.nameText.setText(habit.getHabitName());

            // The unit type selects one of five layouts. A type matching none of them leaves the
            // unit views as the recycled row last had them.
            if (habit.getUnitType().equals("Rate")) { //show the rate icon instead of the unit texts
                holder.unitPercentText.setVisibility(View.GONE);
                holder.unitsText.setVisibility(View.GONE);
                holder.rateIcon.setVisibility(View.VISIBLE);
                FormatUtils.setRatingIcon(dayEntry.completedOrMarkedTarget, holder.rateIcon);
            }
            //if the unit parameter equals unit
            else if (habit.getUnitType().equals("Unit")) {
                holder.rateIcon.setVisibility(View.GONE);
                holder.unitsText.setVisibility(View.VISIBLE);
                String jobKey;
                //check if the target is None
                if (habit.getTarget().equals("None")) {
                    // With no target, the raw day value is shown followed by the habit's unit, and
                    // the percent view is hidden.
                    jobKey = dayEntry.completedOrMarkedTarget + " " + habit.getUnit();
                    holder.unitPercentText.setVisibility(View.GONE);
                    holder.unitsText.setText(jobKey);
                } else {
                    // This is an integer percentage of the target, truncated: a value of 7 against
                    // target 3 gives 700 / 3 = 233%. Both strings must parse as int.
                    jobKey = (Integer.parseInt(dayEntry.completedOrMarkedTarget) * 100 / Integer.parseInt(habit.getTarget())) + "%";
                    String precentage = dayEntry.completedOrMarkedTarget + "/" + habit.getTarget() + " " + habit.getUnit();
                    holder.unitsText.setText(precentage);
                    holder.unitPercentText.setText(jobKey);
                    holder.unitPercentText.setVisibility(View.VISIBLE);
                }
            }
            //if the unit parameter equals Money
            else if (habit.getUnitType().equals("Money")) {
                holder.rateIcon.setVisibility(View.GONE);
                // Money shows only the formatted amount, placed in the percent view; the units
                // view is hidden.
                String jobKey = FormatUtils.formatLeftRight(habit.getUnit(), dayEntry.completedOrMarkedTarget);
                holder.unitPercentText.setText(jobKey);
                holder.unitPercentText.setVisibility(View.VISIBLE);
                holder.unitsText.setVisibility(View.GONE);
            }
            //if the unit parameter equals Time
            else if (habit.getUnitType().equals("Time")) {
                holder.rateIcon.setVisibility(View.GONE);
                holder.unitsText.setVisibility(View.VISIBLE);
                String jobKey;
                String percentage;
                //check if the target is None
                if (habit.getTarget().equals("None")) {
                    // With no target, the day value is formatted as hours and minutes, and no
                    // percentage is shown.
                    jobKey = FormatUtils.formatHoursMinutes(dayEntry.completedOrMarkedTarget);
                    holder.unitPercentText.setVisibility(View.GONE);
                    holder.unitsText.setText(jobKey);
                } else {
                    // Same truncated percentage as in the Unit branch. The value is then split as
                    // minutes for display.
                    jobKey = (Integer.parseInt(dayEntry.completedOrMarkedTarget) * 100 / Integer.parseInt(habit.getTarget())) + "%";
                    int checkCount = Integer.parseInt(dayEntry.completedOrMarkedTarget);
                    String target = habit.getTarget();
                    // Only values above 60 are split: 135 gives 2h 15m, shown as "2h 15m/" plus
                    // the formatted target. A value of exactly 60 stays in the else branch and is
                    // shown as "60/".
                    if (checkCount > 60) {
                        int hours = checkCount / 60;
                        int minutes = checkCount % 60;
                        percentage = hours + "h " + minutes + "m/" + FormatUtils.formatDuration(target);
                    } else {
                        percentage = checkCount + "/" + FormatUtils.formatDuration(target);
                    }
                    holder.unitPercentText.setText(jobKey);
                    holder.unitsText.setText(percentage);
                    holder.unitPercentText.setVisibility(View.VISIBLE);
                }
            }
            //if the unit parameter equals None
            else if (habit.getUnitType().equals("None")) {
                // A habit with no unit shows only the check mark and note icon.
                holder.unitPercentText.setVisibility(View.GONE);
                holder.unitsText.setVisibility(View.GONE);
                holder.rateIcon.setVisibility(View.GONE);
            }

            // Completed days get the checked icon tinted in the habit's color; otherwise the
            // unchecked icon is tinted light gray.
            if (dayEntry.completed){
                holder.checkBox.setImageResource(R.drawable.ic_checked);
                holder.checkBox.setColorFilter(activity.getColor(habit.getHabitColor()));
            } else {
                holder.checkBox.setImageResource(R.drawable.ic_unchecked);
                holder.checkBox.setColorFilter(activity.getColor(R.color.colorGrayLite));
            }

            // The note icon's tint marks whether the day has a note, using the same colors as the
            // check mark.
            if (dayEntry.isNote) {
                holder.noteIcon.setColorFilter(activity.getColor(habit.getHabitColor()));
            }else{
                holder.noteIcon.setColorFilter(activity.getColor(R.color.colorGrayLite));
            }

            // New listeners are attached on every bind, so each one holds the position of the row
            // it was bound for.
            holder.checkBox.setOnClickListener(new CompletionClickListener(this, position, holder));
            holder.noteIcon.setOnClickListener(new DetailClickListener(this, position));
            holder.moreButton.setOnClickListener(new SummaryClickListener(this, position));
            // Goal progress uses the habit's total completed count. isUpdate is false here, so
            // binding does not trigger a stats refresh.
            updateGoalProgress(habit.getTotalCompleted(), holder,false);
    }

    @NonNull
    @Override
    public HabitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without being attached; RecyclerView attaches it itself.
        View view = DialogUtils.inflate(parent, R.layout.item_habits__list, parent, false);
        return new HabitViewHolder(view, null);
    }

    /**
     * Computes jobCount as a percentage of the goal days that DateUtils.entryDays returns for the
     * current month and year. The percentage is capped at 100 for the text and the arc, while
     * jobsText shows the raw count: 25 days against a 20-day goal shows "25 of 20 d" and 100%. It
     * reads the habit field, so the habit last bound must be the one meant.
     */
    public final void updateGoalProgress(int jobCount, final HabitViewHolder holder, boolean isUpdate) {
        int habitGoal = jobCount;
        int habitPercentage = habitGoal * 100 / DateUtils.entryDays(habit.getGoal(),
                DateUtils.currentMonthNumber(), DateUtils.currentYearString());

        if (habitPercentage > 100) {
            habitPercentage = 100;
        }

        holder.jobsText.setText(habitGoal + " of " + DateUtils.entryDays(habit.getGoal(),
                DateUtils.currentMonthNumber(), DateUtils.currentYearString()) + " d");
        holder.percentText.setText(habitPercentage + "%");
        holder.progressView.setProgress(Math.round(habitPercentage));
        holder.progressView.setFinishedStrokeColor(activity.getColor(habit.getHabitColor()));

        // Only callers outside binding pass true, which refreshes the shared stats through
        // HabitStatsUtil.
        if(isUpdate) HabitStatsUtil.refresh();
    }

    /**
     * Finds every row view once when the holder is created, so binding never searches the layout.
     */
    public class HabitViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, unitsText, percentText, jobsText,
                unitPercentText;
        public ImageView iconView, rateIcon, moreButton, noteIcon, checkBox;
        public ArcProgress progressView;
        RelativeLayout habitRelativeLayout;

        public HabitViewHolder(@NonNull View itemView, CompletionClickListener listener) {
            super(itemView);
            nameText = itemView.findViewById(R.id.habit_name);
            unitsText = itemView.findViewById(R.id.completed_units);
            percentText = itemView.findViewById(R.id.completedPercentage);
            jobsText = itemView.findViewById(R.id.completed_jobs);
            iconView = itemView.findViewById(R.id.habitIcon);
            progressView = itemView.findViewById(R.id.arc_progress);
            rateIcon = itemView.findViewById(R.id.rate_icon);
            habitRelativeLayout = itemView.findViewById(R.id.history_item);
            noteIcon = itemView.findViewById(R.id.habit_note);
            checkBox = itemView.findViewById(R.id.checkbox);
            unitPercentText = itemView.findViewById(R.id.unit_percentage);
            moreButton = itemView.findViewById(R.id.more_btn);
        }
    }
}
