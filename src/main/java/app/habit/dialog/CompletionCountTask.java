/*
 * Counts, on the home executor, how many history rows of the current habit are marked completed in
 * the current year and month, and stores that total on the habit. It forms a loop with
 * HabitLoadTask, which queues this task, while this task queues the next load task. The activity's
 * habit, habits and pendingCount fields carry the state between steps, and the loop ends when
 * pendingCount reaches the list size.
 */
package app.habit.dialog;

import QuaviRel.RoomDataBase;

import android.database.Cursor;

import app.db.HistoryDao;
import app.db.HistoryDaoImpl;
import com.rennenia.ActivityHome;

import ui.DateUtils;

public final class CompletionCountTask implements Runnable {
  public final ActivityHome.ActivityHomeCallback parent;

  public CompletionCountTask(ActivityHome.ActivityHomeCallback parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    HistoryDao historyDao = RoomDataBase.getInstance(parent.home).historyDao();
    ActivityHome.Callback historyCallback = parent.home.homeCallback;
    String yearString = DateUtils.currentYearString();
    String monthString = DateUtils.currentMonthNumber();
    int habitId = parent.home.habit.getId();
    HistoryDaoImpl historyDaoImpl = (HistoryDaoImpl) historyDao;
    // Counts the completed entries of the current habit in this month.
    androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(
        "SELECT Count(*) FROM history WHERE isCompleted=? AND year=? AND month=? AND habitId=?", 4);
    // isCompleted is bound as 1; a null year or month is bound as SQL NULL, which matches no row
    // under "=", so the count comes out 0.
    query.bindLong(1, 1);
    if (yearString == null) {
      query.bindNull(2);
    } else {
      query.bindString(2, yearString);
    }
    if (monthString == null) {
      query.bindNull(3);
    } else {
      query.bindString(3, monthString);
    }
    query.bindLong(4, habitId);
    historyDaoImpl.__db.assertNotSuspendingTransaction();
    int completedCount = 0;
    Cursor cursor = androidx.room.util.DBUtil.query(historyDaoImpl.__db, query, false, null);
    try {
      // An empty cursor leaves the count at 0; the finally block closes the cursor and releases
      // the pooled query even if reading fails.
      if (cursor.moveToFirst()) {
        completedCount = cursor.getInt(0);
      }
    } finally {
      cursor.close();
      query.release();
    }
    ActivityHome.ActivityHomeCallback countCallback = (ActivityHome.ActivityHomeCallback) historyCallback;
    ActivityHome home = countCallback.home;
    // This guard keeps set() within bounds; after pendingCount advances, the same test chooses
    // between loading the next habit and shutting the executor down and animating the items in.
    if (home.pendingCount < home.habits.size()) {
      home.habit.setTotalCompleted(completedCount);
      home.habits.set(home.pendingCount, home.habit);
    }
    home.pendingCount++;
    if (home.pendingCount < home.habits.size()) {
      home.habit = home.habits.get(home.pendingCount);
      home.executor.execute(new HabitLoadTask(home, home.habit));
    } else {
      home.executor.shutdownNow();
      home.animateItemsIn();
    }
  }
}
