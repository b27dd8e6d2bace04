/*
 * When a year is picked in the summary spinner, stores it and its position, clears the month
 * values and the total, and resets each of the twelve months to zero. It then starts a YearTask
 * for the chosen year.
 */
package app.habit.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.rennenia.ActivitySummary;

public class SummaryYearListener implements AdapterView.OnItemSelectedListener {
  public final ActivitySummary.YearLoader summaryHolder;

  public SummaryYearListener(ActivitySummary.YearLoader summaryHolder) {
    this.summaryHolder = summaryHolder;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    String year = parent.getItemAtPosition(position).toString();
    summaryHolder.summary.selectedYear = year;
    // This is the same index that NextMonthListener and PreviousMonthListener step when they cross
    // a year boundary.
    summaryHolder.summary.yearPosition = position;
    summaryHolder.summary.monthValues.clear();
    summaryHolder.summary.total = 0;
    for (int i = 1; i <= 12; i++) {
      summaryHolder.summary.setMonthValue(i, 0, 0);
    }
    summaryHolder.summary.yearTask = summaryHolder.summary.new YearTask();
    summaryHolder.summary.yearTask.execute(summaryHolder.summary.selectedYear);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
