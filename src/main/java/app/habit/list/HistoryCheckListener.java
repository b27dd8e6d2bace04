/*
 * Toggles one history entry's completed flag when its check box is clicked. It flips the flag on
 * the entry object shared with the adapter and saves it through
 * HistoryRepository.UpdateHistoryTask. It adjusts the adapter's completedCount only when the
 * entry's month number equals the current month. It then calls updateCompletion to redraw the
 * summary.
 */
package app.habit.list;

import QuaviRel.RoomDataBase;

import android.view.View;

import app.db.HistoryDao;
import app.db.HistoryEntry;
import app.db.HistoryRepository;
import ui.DateUtils;

public class HistoryCheckListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final int position;

    public HistoryCheckListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The entry's date must yield a month number that parses as an int.
        int month = Integer.parseInt(DateUtils.monthNumber(adapter.entries.get(position).date));
        // position was fixed when the row was bound, so it is the row's index at that time, not
        // necessarily its current adapter position.
        if (position >= 0) {
            if (!adapter.entries.get(position).completed) {
                HistoryDao dao = RoomDataBase.getInstance(adapter.activity).historyDao();
                HistoryEntry entry = adapter.entries.get(position);
                entry.completed = true;
                // The entry object is changed in place before it is saved, so the adapter's list
                // already shows the new state.
                new HistoryRepository.UpdateHistoryTask(dao).execute(entry);
                //only entries of the current month change the shown count
                if (month == DateUtils.currentMonth()) {
                    adapter.completedCount++;
                }
                // completedCount is changed before this call because updateCompletion displays it.
                adapter.updateCompletion(true, position);
            } else {
                HistoryDao dao = RoomDataBase.getInstance(adapter.activity).historyDao();
                HistoryEntry entry = adapter.entries.get(position);
                entry.completed = false;
                new HistoryRepository.UpdateHistoryTask(dao).execute(entry);
                if (month == DateUtils.currentMonth()) {
                    adapter.completedCount--;
                }
                adapter.updateCompletion(false, position);
            }
        }
    }
}
