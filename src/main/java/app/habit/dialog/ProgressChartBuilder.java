/*
 * Sets up the line chart found in the given activity and fills it with one point per history
 * record, the record's day of month on x and its value on y. The left-axis top depends on the
 * habit. Unit habits with a target and Time habits in mode 0 show percentages of the target. With
 * no target, the chart's own scaling stays unless there are no records. Otherwise the target or a
 * larger record sets it. The final left-axis maximum is then published to
 * ActivitySummary.axisMaximum.
 */
package app.habit.dialog;

import QuaviRel.Habits;

import android.app.Activity;

import app.db.HistoryEntry;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.rennenia.ActivitySummary;
import com.rennenia.R;
import ui.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgressChartBuilder {
  public Activity activity;
  public List<HistoryEntry> records;
  public Habits habit;
  /**
   * maxTarget starts at 0 and is raised only by the target-mode scan below; mode 0 selects
   * percentage display for Unit and Time habits.
   */
  public int maxTarget, mode;
  public LineChart chart;
  public ArrayList<Entry> entries;
  public ArrayList<String> labels;

  public ProgressChartBuilder(Activity activity, Habits habit, List<HistoryEntry> records, int mode) {
    this.mode = mode;
    this.habit = habit;
    this.records = records;
    this.activity = activity;
    entries = new ArrayList<>();
    labels = new ArrayList<>();
    chart = activity.findViewById(R.id.lineChart);
    chart.setDrawGridBackground(false);
    chart.setDescription(null);
    chart.setTouchEnabled(false);
    chart.setDragEnabled(false);
    chart.setScaleEnabled(false);
    chart.setPinchZoom(false);
    chart.setActivated(true);
    chart.getXAxis().setTextSize(12f);
    chart.getAxisLeft().setTextSize(12f);
    chart.setDrawMarkers(true);
    XAxis xAxis = chart.getXAxis();
    xAxis.mAvoidFirstLastClipping = false;
    xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
    xAxis.setLabelCount(6, true);
    xAxis.mCustomAxisMin = true;
    xAxis.mAxisMinimum = 0f;
    xAxis.mAxisRange = Math.abs(xAxis.mAxisMaximum - xAxis.mAxisMinimum);
    // The x axis runs from 0 to the current month's day count, for example 30 in a 30-day month,
    // with a granularity of 1 so labels fall on whole days.
    xAxis.setAxisMaximum(DateUtils.daysInMonth(DateUtils.currentMonth(), DateUtils.currentYear()));
    xAxis.mGranularityEnabled = true;
    xAxis.mGranularity = 1f;
    xAxis.mDrawGridLines = false;
    xAxis.mTypeface = androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.application_font);
    xAxis.mTextColor = activity.getColor(R.color.colorText);
    YAxis leftAxis = chart.getAxisLeft();
    leftAxis.setLabelCount(6, true);
    leftAxis.mCustomAxisMin = true;
    leftAxis.mAxisMinimum = 0f;
    leftAxis.mAxisRange = Math.abs(leftAxis.mAxisMaximum - leftAxis.mAxisMinimum);
    if ((!habit.getTarget().equals("None")
        && habit.getUnitType().equals("Unit") && mode == 0)
        || (habit.getUnitType().equals("Time") && mode == 0)) {
      int count = 100;
      for (HistoryEntry r : records) {
        // Percentage of the target, rounded: 7 done against a target of 5 gives round(700 / 5.0) =
        // 140.
        int res = (int) java.lang.Math.round((Integer.parseInt(r.completedOrMarkedTarget) * 100) / (double)
            Integer.parseInt(this.habit.getTarget()));
        // The axis top stays 100 unless a record is above 100%. The highest such record sets it.
        if (res > count)
          count = res;
      }
      leftAxis.setAxisMaximum(count);
    } else if (habit.getTarget().equals("None")){
      if (records.size() == 0)
        leftAxis.setAxisMaximum(100);
    } else {
      // Target mode sets the top to the target, or to the highest record value above it.
      boolean hasMax = false;
      // maxTarget keeps the largest record above both the target and earlier maxima; with target
      // 10 and records 8, 12, 15 it ends at 15 with hasMax true.
      for (HistoryEntry r : records)
        if (Integer.parseInt(r.completedOrMarkedTarget) > Math.max(Integer.parseInt(this.habit.getTarget()), maxTarget)) {
          maxTarget = Integer.parseInt(r.completedOrMarkedTarget);
          hasMax = true;
        }
      leftAxis.setAxisMaximum(!hasMax ? Integer.parseInt(habit.getTarget()) : maxTarget);
    }
    leftAxis.H = false;
    leftAxis.mDrawGridLines = false;
    leftAxis.mDrawAxisLine = false;
    leftAxis.mTypeface = androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.application_font);
    leftAxis.mTextColor = activity.getColor(R.color.colorText);
    // Only the left axis is drawn; the legend stays enabled, but with an EMPTY form and an empty
    // data set label.
    chart.getAxisRight().mEnabled = false;
    Legend legend = chart.getLegend();
    legend.mShape = Legend.LegendForm.EMPTY;
    legend.mEnabled = true;
    for (int i = 0; i < records.size(); i++) {
      // This repeats the axis condition, so the points and the axis share a scale; here the
      // percentage truncates, so 2 * 100 / 3 gives 66 where the axis scan rounds to 67.
      String completed = (!this.habit.getTarget().equals("None")
          && this.habit.getUnitType().equals("Unit") && this.mode == 0)
          || (this.habit.getUnitType().equals("Time") && this.mode == 0)
          ? String.valueOf(Integer.parseInt(records.get(i).completedOrMarkedTarget) * 100 / Integer.parseInt
          (this.habit.getTarget())) : records.get(i).completedOrMarkedTarget;
      String day = DateUtils.dayOfMonth(records.get(i).date);
      // Records become points in list order, with x being the dayOfMonth text parsed as an int, so
      // a record on the 5th plots at x = 5.
      entries.add(new Entry(Integer.parseInt(day), Integer.parseInt(completed)));
      labels.add(day);
    }
    LineDataSet chartDataSet = new LineDataSet(entries, "");
    // A single habit color is used for the line and the circles, and circle holes are off, so
    // points draw as filled dots.
    int[] lineColors = {activity.getColor(habit.getHabitColor())};
    ArrayList<Integer> colorList = new ArrayList<>();
    for (int lineColor : lineColors) {
      colorList.add(lineColor);
    }
    chartDataSet.mColors = colorList;
    chartDataSet.mLineWidth = Utils.convertDpToPixel(1.5f);
    chartDataSet.mCircleRadius = Utils.convertDpToPixel(3f);
    chartDataSet.mDrawCircleHole = false;
    int color = activity.getColor(habit.getHabitColor());
    // mCircleColors is created if absent and then cleared, so it ends with exactly this one color.
    if (chartDataSet.mCircleColors == null) {
      chartDataSet.mCircleColors = new ArrayList<>();
    }
    chartDataSet.mCircleColors.clear();
    chartDataSet.mCircleColors.add(color);
    chartDataSet.mValueTextSize = Utils.convertDpToPixel(9f);
    chartDataSet.mDrawValues = false;
    chartDataSet.mDrawFilled = false;
    chartDataSet.mMode = LineDataSet.Mode.LINEAR;
    LineData chartData = new LineData(chartDataSet);
    chart.setData(chartData);
    chart.notifyDataSetChanged();
    chart.invalidate();
    // The maximum is read back only after the data is applied and redrawn, then shared through a
    // static field on ActivitySummary.
    ActivitySummary.axisMaximum = chart.getAxisLeft().mAxisMaximum;
  }
}
