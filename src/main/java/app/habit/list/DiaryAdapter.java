/*
 * Binds a habit's history log rows on the summary screen and sends their clicks back to that
 * screen. Each row's look depends on the habit's unit type: a rating icon, an amount with an
 * optional percentage of the target, a money string, a time, or only a note. The inner holder
 * reads the static listener as an ActivitySummary. It works on that screen's historyEntries and
 * selectedPosition. A checkbox click flips the entry and saves it, and other clicks open the entry
 * or quick dialog through the summary's dialogHelper.
 */
package app.habit.list;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.db.HistoryDao;
import app.db.HistoryEntry;
import app.db.HistoryRepository;
import app.util.DialogUtils;
import com.rennenia.ActivitySummary;
import com.rennenia.R;
import ui.DateUtils;
import ui.FormatUtils;

import java.util.List;

/*
    This Adapter class sets up the history log list items on ActivitySummary screen.
 */

public class DiaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions index this list directly, for both binding and getItemCount.
     */
    public List<HistoryEntry> entries;
    public Context context;
    /**
     * One habit per adapter; its unit type and target decide how every row is formatted.
     */
    public Habits habit;

    public DiaryAdapter(Context context, List<HistoryEntry> entries, Habits habit) {
        this.entries = entries;
        this.context = context;
        this.habit = habit;
    }
    
    @Override
    public long getItemId(int position) {
        // Uses the row position as the id, so ids follow position rather than entry identity.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DiaryViewHolder viewHolder = (DiaryViewHolder) holder;
        HistoryEntry entry = entries.get(position);

        if (habit.getUnitType().equals("Rate")) {
            viewHolder.unitName.setVisibility(View.GONE);

            // "0" means no rating is stored, so the plain note icon is shown instead of a rating
            // icon.
            if (entry.completedOrMarkedTarget.equals("0")) {
                viewHolder.noteIcon.setImageResource(R.drawable.ic_note);
            } else {
                FormatUtils.setRatingIcon(entry.completedOrMarkedTarget, viewHolder.noteIcon);
            }
            
            viewHolder.noteIcon.setVisibility(View.VISIBLE);
        } else if (habit.getUnitType().equals("Unit")) {

            if (habit.getTarget().equals("None")) {
                String unitText = entry.completedOrMarkedTarget + " " + habit.getUnit();
                viewHolder.unitName.setText(unitText);
            } else {
                String unitText = entry.completedOrMarkedTarget + "/" + habit.getTarget() + " " + habit.getUnit();
                // Integer division truncates: 3 of target 4 gives 300/4 = 75%, and 2 of 3 gives
                // 66%. A target of "0" throws ArithmeticException, and a non-numeric value throws
                // NumberFormatException.
                int percentage = Integer.parseInt(entry.completedOrMarkedTarget) * 100 / Integer.parseInt(habit.getTarget());
                viewHolder.unitName.setText(unitText);
    
                String percentageText = percentage + "%";
                viewHolder.unitPercentage.setText(percentageText);
                viewHolder.unitPercentage.setVisibility(View.VISIBLE);
            }
        } else if (habit.getUnitType().equals("Money")) {
            // The money text is built by formatLeftRight from the unit and the stored amount, with
            // no target or percentage.
            String unitText = FormatUtils.formatLeftRight(habit.getUnit(), entry.completedOrMarkedTarget);
            viewHolder.unitName.setText(unitText);
        } else if (habit.getUnitType().equals("Time")) {
            if (habit.getTarget().equals("None")) {
                String unitText = FormatUtils.formatHoursMinutes(entry.completedOrMarkedTarget);
                viewHolder.unitName.setText(unitText);
            } else {
                // Both the logged value and the target go through formatHoursMinutes. The
                // percentage below uses their raw integer values, so they must share one unit.
                String unitText = FormatUtils.formatHoursMinutes(entry.completedOrMarkedTarget) + "/" + FormatUtils.formatHoursMinutes(habit.getTarget());
                int percentage = Integer.parseInt(entry.completedOrMarkedTarget) * 100 / Integer.parseInt(habit.getTarget());
                viewHolder.unitName.setText(unitText);

                String percentageText = percentage + "%";
                viewHolder.unitPercentage.setText(percentageText);
                viewHolder.unitPercentage.setVisibility(View.VISIBLE);
            }
        } else if (habit.getUnitType().equals("None")) {
            // For habits without a unit, entries that already hold a note hide the icon, because
            // the note text itself is shown below.
            if (entry.isNote) {
                viewHolder.noteIcon.setVisibility(View.GONE);
                viewHolder.unitName.setVisibility(View.GONE);
            } else {
                viewHolder.noteIcon.setVisibility(View.VISIBLE);
                viewHolder.unitName.setVisibility(View.GONE);
            }
        }

        // The completed checkbox uses the habit's own color; an open one uses the gray resource.
        if (entry.completed) {
            viewHolder.checkbox.setImageResource(R.drawable.ic_checked);
            viewHolder.checkbox.setColorFilter(context.getColor(habit.getHabitColor()));
        } else {
            viewHolder.checkbox.setImageResource(R.drawable.ic_circle_filled);
            viewHolder.checkbox.setColorFilter(context.getColor(R.color.colorGrayLite));
        }

        // The note text shows only when isNote is set, whatever the unit type.
        if (entry.isNote) {
            viewHolder.noteText.setText(entry.note);
            viewHolder.noteText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.noteText.setVisibility(View.GONE);
        }

        // The date column shows the day of the month, and the day column shows the short weekday
        // name.
        String dayNumber = DateUtils.dayOfMonth(entry.date);
        String dayName = DateUtils.weekdayShort(entry.date);
        viewHolder.dateText.setText(dayNumber);
        viewHolder.dayText.setText(dayName);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = DialogUtils.inflate(parent, R.layout.item_diary_list, parent, false);
        return new DiaryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * Holds one row's views. It handles clicks for four of them: checkbox, note icon, note text
     * and unit name.
     */
    public class DiaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView checkbox;
        public ImageView noteIcon;
        public TextView dateText;
        public TextView dayText;
        public TextView noteText;
        public TextView unitName;
        public TextView unitPercentage;

        public DiaryViewHolder(View view) {
            super(view);
            checkbox = view.findViewById(R.id.checkbox);
            noteIcon = view.findViewById(R.id.note_icon);
            unitName = view.findViewById(R.id.unit_name);
            unitPercentage = view.findViewById(R.id.unit_percentage);
            dateText = view.findViewById(R.id.date_text);
            dayText = view.findViewById(R.id.day_text);
            noteText = view.findViewById(R.id.note_text);

            checkbox.setOnClickListener(this);
            noteText.setOnClickListener(this);
            noteIcon.setOnClickListener(this);
            unitName.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The static listener must be an ActivitySummary instance, or the cast throws
            // ClassCastException on the first click.
            ActivitySummary summary = (ActivitySummary) listener;
            // getAdapterPosition returns -1 while the row is not laid out. Only the checkbox case
            // guards against it; the other cases pass the value on as is.
            summary.selectedPosition = getAdapterPosition();
            switch (view.getId()) {
                case R.id.checkbox: {
                    if (summary.selectedPosition < 0) {
                        return;
                    }
                    // The entry object is flipped in place, so historyEntries already holds the
                    // new state. The same entry is then written back through UpdateHistoryTask.
                    if (!summary.historyEntries.get(summary.selectedPosition).completed) {
                        HistoryDao dao = RoomDataBase.getInstance(summary).historyDao();
                        HistoryEntry entry = summary.historyEntries.get(summary.selectedPosition);
                        entry.completed = true;
                        new HistoryRepository.UpdateHistoryTask(dao).execute(entry);
                        // Tells the summary the new state, true here and false below, so the
                        // screen can refresh from the flipped entry.
                        summary.onCompletionToggled(true);
                        return;
                    }
                    HistoryDao dao = RoomDataBase.getInstance(summary).historyDao();
                    HistoryEntry entry = summary.historyEntries.get(summary.selectedPosition);
                    entry.completed = false;
                    new HistoryRepository.UpdateHistoryTask(dao).execute(entry);
                    summary.onCompletionToggled(false);
                    return;
                }
                // Note icon and note text act the same way. Habits with a unit open the full entry
                // editor; "None" habits fall out of the switch to the quick dialog.
                case R.id.note_icon:
                    if (!summary.habit.getUnitType().equals("None")) {
                        summary.dialogHelper.openEntry(summary.selectedPosition);
                        return;
                    }
                    break;
                case R.id.note_text:
                    if (!summary.habit.getUnitType().equals("None")) {
                        summary.dialogHelper.openEntry(summary.selectedPosition);
                        return;
                    }
                    break;
                case R.id.unit_name:
                    // A click on the unit text always opens the entry, whatever the unit type.
                    summary.dialogHelper.openEntry(summary.selectedPosition);
                    return;
                default:
                    return;
            }
            // Habits without a unit only carry a note
            summary.dialogHelper.showQuickDialog(summary.selectedPosition);
        }
    }

    /*
        Interface to make the log list item clickable.
        Clicking the checkbox toggles the log as completed.
        Clicking the other views opens the log for editing.
     */
    public interface DiaryListener {}

    /**
     * Static, so it is shared by every DiaryAdapter; the summary screen must assign it before rows
     * are clicked.
     */
    public static DiaryListener listener;
}
