/*
 * Opens the editing dialog for one day's history entry of a habit row, using the dialog helper
 * that the host adapter shares. It records the clicked entry and habit on the host, then fills the
 * helper's bindings for that entry. Habits with unit type "None" get the simpler note dialog.
 * "Rate" and "Money" are set up here. "Time" and "Unit" are passed to showEditDialog. Because one
 * HabitRatingDialog holds the state for every click, each branch sets the fields it needs before
 * the dialog is shown.
 */
package app.habit.list;

import QuaviRel.Habits;

import android.content.res.ColorStateList;
import android.view.View;

import app.db.HistoryEntry;
import app.habit.dialog.HabitRatingDialog;
import com.rennenia.R;
import ui.DateUtils;
import ui.FormatUtils;

import java.util.List;

public class DetailClickListener implements View.OnClickListener {
    public final HabitAdapter host;
    public final int position;

    public DetailClickListener(HabitAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        List<HistoryEntry> entries = host.dayEntries.get(position);
        host.dayEntry = entries.get(host.columnIndex);
        host.habit = host.habits.get(position);

        if (host.habit.getUnitType().equals("None")) {
            // Habits without a unit only carry a note
            HabitRatingDialog dialog = host.helper;
            Habits habit = host.habit;
            HistoryEntry entry = host.dayEntry;
            // Only the entry is assigned on this path, so dialog.habit keeps whatever value an
            // earlier click left in it.
            dialog.entry = entry;
            dialog.noteDialogBinding.cancelButton.setTextColor(dialog.context.getColor(habit.getHabitColor()));
            dialog.noteDialogBinding.saveButton.setTextColor(dialog.context.getColor(habit.getHabitColor()));
            String dateText = DateUtils.formatDisplayDate(entry.date);
            String note = entry.note;
            dialog.noteDialogBinding.noteTitle.setText(dateText);
            dialog.noteDialogBinding.noteBox.setText(note);
            dialog.noteDialog.show();
        } else {
            HabitRatingDialog dialog = host.helper;
            Habits habit = host.habit;
            HistoryEntry entry = host.dayEntry;
            dialog.habit = habit;
            dialog.entry = entry;
            dialog.editBinding.cancelButton.setTextColor(dialog.context.getColor(habit.getHabitColor()));
            dialog.editBinding.saveUpdateButton.setTextColor(dialog.context.getColor(habit.getHabitColor()));
            String dateText = DateUtils.formatDisplayDate(entry.date);
            String note = entry.note;
            dialog.editBinding.titleText.setText(dateText);
            dialog.editBinding.habitNoteBox.setText(note);
            // The progress bar, cancel button and save button all take the habit's color resource.
            // The title shows the entry's date as formatted by formatDisplayDate.
            dialog.editBinding.progressBar.setProgressTintList(ColorStateList.valueOf(dialog.context.getColor(habit.getHabitColor())));
            // Called before the rating switch below, so the single colored icon is set after the
            // reset runs.
            dialog.resetRatingIcons();

            switch (habit.getUnitType()) {
                case "Rate":
                    // For rated habits, completedOrMarkedTarget holds a rating label, not a
                    // number. Only the rating row stays visible; the incrementer and progress
                    // layout are hidden.
                    dialog.rating = entry.completedOrMarkedTarget;
                    dialog.editBinding.incrementer.setVisibility(View.GONE);
                    dialog.editBinding.progressLayout.setVisibility(View.GONE);
                    dialog.editBinding.rateLayout.setVisibility(View.VISIBLE);
                    // Highlight the icon of the stored rating
                    switch (dialog.rating) {
                        case "Neutral":
                            dialog.editBinding.neutralIcon.setImageResource(R.drawable.ic_rate_neutral_colored);
                            break;
                        case "Confused":
                            dialog.editBinding.confusedIcon.setImageResource(R.drawable.ic_rate_confused_colored);
                            break;
                        case "Sad":
                            dialog.editBinding.sadIcon.setImageResource(R.drawable.ic_rate_sad_colored);
                            break;
                        case "Grin":
                            dialog.editBinding.grinIcon.setImageResource(R.drawable.ic_rate_grin_colored);
                            break;
                        case "Smile":
                            dialog.editBinding.smileIcon.setImageResource(R.drawable.ic_rate_smile_colored);
                            break;
                        // A label outside the five names, such as "0", leaves every icon as reset,
                        // but the dialog still opens.
                        default:
                            break;
                    }
                    dialog.editDialog.show();
                    break;
                case "Time":
                    // Time and Unit habits are handed entirely to showEditDialog, which receives
                    // the habit and entry directly.
                    dialog.showEditDialog("Time", habit, entry);
                    break;
                case "Unit":
                    dialog.showEditDialog("Unit", habit, entry);
                    break;
                case "Money":
                    // For Money habits the stored amount must be a whole number; "12.50" would
                    // make parseInt throw NumberFormatException, and the dialog would not open.
                    dialog.count = Integer.parseInt(entry.completedOrMarkedTarget);
                    // The text shown comes from FormatUtils.firstPart applied to the habit's unit.
                    dialog.editBinding.unitNameText.setText(FormatUtils.firstPart(habit.getUnit()));
                    dialog.editBinding.incrementer.setVisibility(View.VISIBLE);
                    dialog.editBinding.progressLayout.setVisibility(View.GONE);
                    dialog.editBinding.rateLayout.setVisibility(View.GONE);
                    dialog.editBinding.progressBox.setText(String.valueOf(dialog.count));
                    // When the target is "None", dialog.target is not assigned here and keeps its
                    // earlier value.
                    if (!habit.getTarget().equals("None")) {
                        dialog.target = Integer.parseInt(habit.getTarget());
                    }
                    dialog.editDialog.show();
                    break;
                // Unit types outside the listed five show no dialog on this path.
                default:
                    break;
            }
        }
    }
}
