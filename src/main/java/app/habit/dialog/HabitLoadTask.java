/*
 * Builds a HistoryRepository for one habit with a count of 7, appends its history list to
 * habitRows and then queues a CompletionCountTask on the same executor, so rows and counts are
 * gathered one habit at a time.
 */
package app.habit.dialog;

import QuaviRel.Habits;

import app.db.HistoryEntry;
import app.db.HistoryRepository;
import com.rennenia.ActivityHome;

import java.util.List;

public final class HabitLoadTask implements Runnable {
  public final ActivityHome home;
  public final Habits habit;

  public HabitLoadTask(ActivityHome home, Habits habit) {
    this.home = home;
    this.habit = habit;
  }

  @Override
  public void run() {
    HistoryRepository dataSource = new HistoryRepository(home, habit.getId(), 7);
    ActivityHome.Callback historyCallback = home.homeCallback;
    List<HistoryEntry> list = dataSource.historyList;
    ActivityHome.ActivityHomeCallback countCallback = (ActivityHome.ActivityHomeCallback) historyCallback;
    // visibleItemCount only grows, so it ends as the size of the longest history list among the
    // loaded habits.
    if (countCallback.home.visibleItemCount < list.size()) {
      countCallback.home.visibleItemCount = list.size();
    }
    countCallback.home.habitRows.add(list);
    countCallback.home.executor.execute(new CompletionCountTask(countCallback));
  }
}
