/*
 * Moves the summary screen one month forward on a click, rolling December over into January of the
 * next year, then starts a MonthTask for the new month and refreshes the view. A click at or past
 * lastMonth in lastYear returns with nothing changed.
 */
package app.habit.dialog;

import android.view.View;

import com.rennenia.ActivitySummary;

public class NextMonthListener implements View.OnClickListener {
  public final ActivitySummary summary;

  public NextMonthListener(ActivitySummary summary) {
    this.summary = summary;
  }

  @Override
  public void onClick(View view) {
    // Below lastMonth the month simply advances, for example from 3 to 4 when lastMonth is 5.
    if (summary.month < summary.lastMonth) {
      summary.month++;
      summary.monthTask = summary.new MonthTask();
      summary.monthTask.execute(String.valueOf(summary.year), String.valueOf(summary.month),
          "2");
    } else {
      if (summary.year < summary.lastYear) {
        if (summary.month < 12) {
          summary.month++;
          summary.monthTask = summary.new MonthTask();
          summary.monthTask.execute(String.valueOf(summary.year), String.valueOf(summary.month),
              "2");
        } else {
          // From December of an earlier year the month becomes 1, and year and yearPosition both
          // advance so the year index stays in step.
          summary.month = 1;
          summary.year++;
          summary.yearPosition++;
          summary.monthTask = summary.new MonthTask();
          summary.monthTask.execute(String.valueOf(summary.year), String.valueOf(summary.month),
              "2");
        }
      } else return;
    }
    summary.refreshView();
  }
}
