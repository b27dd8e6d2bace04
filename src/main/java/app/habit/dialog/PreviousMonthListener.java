/*
 * Moves the summary screen one month back on a click, stepping from January to December of the
 * previous year while yearPosition is above 0, then starts a MonthTask and refreshes the view.
 */
package app.habit.dialog;

import android.view.View;

import com.rennenia.ActivitySummary;

public class PreviousMonthListener implements View.OnClickListener {
  public final ActivitySummary summary;

  public PreviousMonthListener(ActivitySummary summary) {
    this.summary = summary;
  }

  @Override
  public void onClick(View view) {
    if (summary.month > 1) {
      summary.month--;
      summary.monthTask = summary.new MonthTask();
      summary.monthTask.execute(String.valueOf(summary.year), String.valueOf(summary.month), "2");
    } else if (summary.month == 1 && summary.yearPosition > 0) {
      summary.yearPosition--;
      summary.month = 12;
      summary.year--;
      summary.monthTask = summary.new MonthTask();
      summary.monthTask.execute(String.valueOf(summary.year), String.valueOf(summary
          .month), "2");
    } else return;
    summary.refreshView();
  }
}
