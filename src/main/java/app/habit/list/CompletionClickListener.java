/*
 * Toggles the completed flag of one day's history entry for a habit row, saves it through
 * UpdateHistoryTask and keeps the host adapter's cached lists in step. The click stores its choice
 * in shared fields on the host: dayEntry, habit and entryMonth. The day column comes from
 * host.columnIndex, so the host must set it before the click. The habit's monthly total moves by
 * one only when the entry falls in the current month, and the final count goes to
 * updateGoalProgress.
 */
package app.habit.list;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import android.view.View;

import app.db.HistoryEntry;
import app.db.HistoryRepository;
import ui.DateUtils;

import java.util.List;

public class CompletionClickListener implements View.OnClickListener {
    public final HabitAdapter host;
    public final int position;
    public final HabitAdapter.HabitViewHolder holder;

    public CompletionClickListener(HabitAdapter host, int position, HabitAdapter.HabitViewHolder holder) {
        this.host = host;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        List<HistoryEntry> entries = host.dayEntries.get(position);
        // Reads host.columnIndex when the click happens, not when the listener is built, so the
        // column in use at click time decides which day is toggled.
        host.dayEntry = entries.get(host.columnIndex);
        host.habit = host.habits.get(position);
        // monthNumber returns text, which parseInt turns into a number; a non-numeric value throws
        // NumberFormatException before anything is saved.
        host.entryMonth = Integer.parseInt(DateUtils.monthNumber(host.dayEntry.date));
        int complete = host.habit.getTotalCompleted();

        if (!host.dayEntry.completed) {
            host.dayEntry.completed = true;
            new HistoryRepository.UpdateHistoryTask(RoomDataBase.getInstance(host.activity).historyDao()).execute(host.dayEntry);

            entries = host.dayEntries.get(position);
            entries.set(host.columnIndex, host.dayEntry);
            host.dayEntries.set(position, entries);
            // The total only counts the current month. For example, ticking a day from last month
            // saves the entry but leaves getTotalCompleted unchanged.
            if (host.entryMonth == DateUtils.currentMonth()) {
                complete += 1;
                Habits habit = host.habits.get(position);
                habit.setTotalCompleted(complete);
                host.habits.set(position, habit);
            }
        } else {
            host.dayEntry.completed = false;

            entries = host.dayEntries.get(position);
            entries.set(host.columnIndex, host.dayEntry);
            host.dayEntries.set(position, entries);
            new HistoryRepository.UpdateHistoryTask(RoomDataBase.getInstance(host.activity).historyDao()).execute(host.dayEntry);

            if (host.entryMonth == DateUtils.currentMonth()) {
                complete -= 1;
                Habits habit = host.habits.get(position);
                habit.setTotalCompleted(complete);
                host.habits.set(position, habit);
            }
        }

        // Runs on both branches; when the month differs, the count passed on is the habit's
        // unchanged total.
        host.updateGoalProgress(complete, holder, true);
    }
}
