/*
 * Lists one habit's day entries. Each row shows a date label, that day's value formatted by the
 * habit's unit type, a check mark and a note icon. Rows 0 and 1 are labeled Today and Yesterday
 * from their position alone. Clicks go to HistoryCheckListener and HistoryNoteListener, which hold
 * this adapter and the row position. The check listener adjusts completedCount and then calls
 * updateCompletion, which redraws the summary views in the shared HabitBinding. After creation,
 * each row is resized by a posted ResizeRunnable that writes itemHeight back into this adapter.
 */
package app.habit.list;

import QuaviRel.Habits;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.db.HistoryEntry;
import app.habit.dialog.HabitEntryDialog;
import app.ui.binding.HabitBinding;
import app.util.DialogUtils;
import ui.DateUtils;
import ui.FormatUtils;

import com.rennenia.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryHolder> {

    public List<HistoryEntry> entries;
    public Activity activity;
    /**
     * Scratch value for the row being bound; it only has meaning during onBindViewHolder.
     */
    public String dateLabel;
    /**
     * Row height in pixels, written by ResizeRunnable and shared by every row.
     */
    public int itemHeight;
    public HabitEntryDialog entryDialog;
    public Habits habit;
    public HabitBinding habitBinding;
    public int habitColor;
    /**
     * goalCount is the divisor for the summary percentage, so it must not be zero when
     * updateCompletion runs.
     */
    public int goalCount;
    /**
     * Running count of completed days in the current month. HistoryCheckListener changes it before
     * each updateCompletion call.
     */
    public int completedCount = 0;


    public HistoryAdapter(Activity activity, List<HistoryEntry> entries, int goalCount, int completedCount, Habits habit, HabitBinding binding) {
        this.entries = entries;
        this.activity = activity;
        this.habitColor = habit.getHabitColor();
        this.habit = habit;
        this.goalCount = goalCount;
        this.completedCount = completedCount;
        habitBinding = binding;

       // One entry dialog per adapter. It shares this adapter's entries list and color, so edits
       // made through it act on the same entry objects.
       entryDialog = new HabitEntryDialog(this.activity, this.entries, habit, this.habitColor, null, this);

    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryAdapter.HistoryHolder holder, int position) {
        HistoryEntry dayEntry = entries.get(position);

        // Rate hides the text progress and shows a rating icon chosen from the day's stored value.
        if (habit.getUnitType().equals("Rate")){ //show the rate icon instead of the unit progress
            holder.unitProgress.setVisibility(View.GONE);
            holder.rateIcon.setVisibility(View.VISIBLE);
            FormatUtils.setRatingIcon(dayEntry.completedOrMarkedTarget, holder.rateIcon);
        }
        //if the unit parameter equals unit
        else if (habit.getUnitType().equals("Unit")){

            int habitPercentage;
            String precentageText;
            String precentage;
            //check if the target is None
            if (habit.getTarget().equals("None")){
                // With no target, the raw value and unit are shown, for example "5" followed by
                // the unit.
                precentage = dayEntry.completedOrMarkedTarget + " " + habit.getUnit();
                holder.unitProgress.setText(precentage);
            }
            else {
                // Truncated integer percentage: a value of 3 against target 4 gives 300 / 4 = 75%.
                // Both strings must parse as int.
                habitPercentage = Integer.parseInt(dayEntry.completedOrMarkedTarget) * 100 / Integer.parseInt(habit.getTarget());
                precentageText = habitPercentage + "%";
                holder.unitProgress.setText(precentageText);
            }

        }
        //if the unit parameter equals Money
        else if (habit.getUnitType().equals("Money")) {

            // Money shows the amount as formatted by FormatUtils.formatLeftRight, with no
            // percentage.
            String countText = FormatUtils.formatLeftRight(habit.getUnit(), dayEntry.completedOrMarkedTarget);
            holder.unitProgress.setText(countText);

        }

        //if the unit parameter equals Time
        else if (habit.getUnitType().equals("Time")){
            String countText;
            int habitPercentage;
            String precentage;
            //check if the target is None
            if (habit.getTarget().equals("None")){
                countText = FormatUtils.formatHoursMinutes(dayEntry.completedOrMarkedTarget);
                holder.unitProgress.setText(countText);
            }
            else {
                // Time with a target shows only the percentage, computed the same way as for Unit.
                habitPercentage = Integer.parseInt(dayEntry.completedOrMarkedTarget) * 100 / Integer.parseInt(habit.getTarget());
                precentage = habitPercentage + "%";
                holder.unitProgress.setText(precentage);
            }
        }
        //if the unit parameter equals None
        else if (habit.getUnitType().equals("None")){
            holder.unitProgress.setVisibility(View.GONE);
        }

        // Completed days get the checked icon in the habit's color; the rest get the unchecked
        // icon in light gray.
        if (entries.get(position).completed){
            holder.checkBox.setImageResource(R.drawable.ic_checked);
            holder.checkBox.setColorFilter(activity.getColor(habitColor));
        } else {
            holder.checkBox.setImageResource(R.drawable.ic_unchecked);
            holder.checkBox.setColorFilter(activity.getColor(R.color.colorGrayLite));
        }

        if (entries.get(position).isNote) {
            holder.noteIcon.setColorFilter(activity.getColor(habitColor));
        }else{
            holder.noteIcon.setColorFilter(activity.getColor(R.color.colorGrayLite));
        }

        dateLabel = DateUtils.formatDisplayDate(entries.get(position).date);

        // The prefixes come only from the position, not from the entry's date, so they are right
        // only when the list starts at today's entry.
        if (position == 0)
        {
            dateLabel = "Today, " + dateLabel;
        }
        if(position == 1)
        {
            dateLabel = "Yesterday, " + dateLabel;
        }

        holder.dateText.setText(dateLabel);

        // Fresh listeners on every bind capture this row's current position.
        holder.checkBox.setOnClickListener(new HistoryCheckListener(this, position));
        holder.noteIcon.setOnClickListener(new HistoryNoteListener(this, position));
    }

    /**
     * Stores the new completed flag on the entry and redraws the summary from completedCount and
     * goalCount, so the caller must adjust completedCount first. The percentage is capped at 100:
     * 12 of 10 shows "12 of 10" and 100%, while the count text keeps the raw numbers.
     */
    public final void updateCompletion(boolean complete, int position)
    {
        HistoryEntry item = entries.get(position);
        item.completed = complete;
        entries.set(position, item);
        //refresh stats
        HabitStatsUtil.refresh();
        Log.v("Rate", "" + completedCount);
        habitBinding.completedJobs.setText(completedCount + " of " + goalCount);

        int habitPercentage = completedCount * 100 / goalCount;
        int progressPercentage;
        if (habitPercentage > 100) {
            progressPercentage = 100;
        } else {
            progressPercentage = habitPercentage;
        }

        habitBinding.progressPercentage.setText(progressPercentage + "%");
        //set progressbar value
        habitBinding.progressbar.setProgress(Math.round(progressPercentage));
        habitBinding.progressbar.setProgressTintList(ColorStateList.valueOf(activity.getColor(habitColor)));
    }

    @NonNull
    @Override
    public HistoryAdapter.HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = DialogUtils.inflate(parent, R.layout.item_history_list, parent, false);
        //resize to fill screen
        Runnable myRunnable = new ResizeRunnable(this, parent, view);
        // Posting defers the resize to a later turn of the UI thread, after the parent has had a
        // chance to be measured. Without it, getMeasuredHeight could still return 0 at creation
        // time.
        parent.post(myRunnable);

        return new HistoryHolder(view, null);
    }

    public class HistoryHolder extends RecyclerView.ViewHolder {
        public TextView dateText, unitProgress;
        public ImageView rateIcon,  noteIcon, checkBox;
        RelativeLayout habitRelativeLayout;

        /**
         * Finds the row views once when the holder is created.
         */
        public HistoryHolder(@NonNull View itemView, ResizeRunnable resize) {
            super(itemView);
            rateIcon = itemView.findViewById(R.id.rate_icon);
            habitRelativeLayout = itemView.findViewById(R.id.history_item);
            noteIcon = itemView.findViewById(R.id.habit_note);
            checkBox = itemView.findViewById(R.id.checkbox);
            dateText = itemView.findViewById(R.id.date_text);
            unitProgress = itemView.findViewById(R.id.unit_progress);


        }
    }
}
