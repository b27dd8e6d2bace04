package app.habit.dialog;

import QuaviRel.Habits;

import android.app.Activity;

import app.db.HistoryEntry;
import com.github.mikephil.charting.charts.LineChart;
import com.rennenia.ActivitySummary;
import com.rennenia.R;
import ui.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor builds the whole line chart from the records. The activity must already contain
 * R.id.lineChart.
 */
public class ProgressChartBuilder {
  public Activity activity;
  public List<HistoryEntry> records;
  public Habits habit;
  public int maxTarget, mode;
  public LineChart chart;
  public ArrayList<l.b.a.a.e.h_2> entries;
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
    chart.getXAxis().a(12f);
    chart.getAxisLeft().a(12f);
    chart.setDrawMarkers(true);
    l.b.a.a.d.h_2 xAxis = chart.getXAxis();
    xAxis.H = false;
    xAxis.I = l.b.a.a.d.h_2.a_2.BOTTOM;
    xAxis.g(6, true);
    xAxis.A = true;
    xAxis.D = 0f;
    xAxis.E = Math.abs(xAxis.C - xAxis.D);
    xAxis.f(DateUtils.daysInMonth(DateUtils.currentMonth(), DateUtils.currentYear()));
    xAxis.r = true;
    xAxis.q = 1f;
    xAxis.r = true;
    xAxis.t = false;
    xAxis.d = androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.application_font);
    xAxis.f = activity.getColor(R.color.colorText);
    l.b.a.a.d.i_2 leftAxis = chart.getAxisLeft();
    leftAxis.g(6, true);
    leftAxis.A = true;
    leftAxis.D = 0f;
    leftAxis.E = Math.abs(leftAxis.C - leftAxis.D);
    // Percent mode covers a Unit habit with a target, or a Time habit, when mode is 0. Values are
    // then shown as percent of the target.
    if ((!habit.getTarget().equals("None")
        && habit.getUnitType().equals("Unit") && mode == 0)
        || (habit.getUnitType().equals("Time") && mode == 0)) {
      int count = 100;
      for (HistoryEntry r : records) {
        // For example 15 completed of a target of 20 gives round(1500 / 20.0) = 75.
        int res = (int) java.lang.Math.round((Integer.parseInt(r.completedOrMarkedTarget) * 100) / (double)
            Integer.parseInt(this.habit.getTarget()));
        // The axis top stays 100 unless a record is above 100%. The highest such record sets it.
        if (res > count)
          count = res;
      }
      leftAxis.f(count);
    } else if (habit.getTarget().equals("None")){
      // With no target and no records the top is 100. With records it is left unset here.
      if (records.size() == 0)
        leftAxis.f(100);
    } else {
      // Target mode sets the top to the target, or to the highest record value above it.
      boolean hasMax = false;
      for (HistoryEntry r : records)
        if (Integer.parseInt(r.completedOrMarkedTarget) > Math.max(Integer.parseInt(this.habit.getTarget()), maxTarget)) {
          maxTarget = Integer.parseInt(r.completedOrMarkedTarget);
          hasMax = true;
        }
      leftAxis.f(!hasMax ? Integer.parseInt(habit.getTarget()) : maxTarget);
    }
    leftAxis.H = false;
    leftAxis.t = false;
    leftAxis.u = false;
    leftAxis.d = androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.application_font);
    leftAxis.f = activity.getColor(R.color.colorText);
    chart.getAxisRight().a = false;
    l.b.a.a.d.e_2 legend = chart.getLegend();
    legend.l_3 = l.b.a.a.d.e_2.b_2.EMPTY;
    legend.a = true;
    for (int i = 0; i < records.size(); i++) {
      // Uses the same percent rule as the axis but with integer division; for example 7 of a
      // target of 3 gives 233.
      String completed = (!this.habit.getTarget().equals("None")
          && this.habit.getUnitType().equals("Unit") && this.mode == 0)
          || (this.habit.getUnitType().equals("Time") && this.mode == 0)
          ? String.valueOf(Integer.parseInt(records.get(i).completedOrMarkedTarget) * 100 / Integer.parseInt
          (this.habit.getTarget())) : records.get(i).completedOrMarkedTarget;
      String day = DateUtils.dayOfMonth(records.get(i).date);
      // X is the day of month from the record date, so every date must yield a numeric day.
      entries.add(new l.b.a.a.e.h_2(Integer.parseInt(day), Integer.parseInt(completed)));
      labels.add(day);
    }
    l.b.a.a.e.j_2 chartDataSet = new l.b.a.a.e.j_2(entries, "");
    int[] lineColors = {activity.getColor(habit.getHabitColor())};
    ArrayList<Integer> colorList = new ArrayList<>();
    for (int lineColor : lineColors) {
      colorList.add(lineColor);
    }
    chartDataSet.a = colorList;
    chartDataSet.z = l.b.a.a.l.i_2.d(1.5f);
    chartDataSet.E = l.b.a.a.l.i_2.d(3f);
    chartDataSet.J = false;
    int color = activity.getColor(habit.getHabitColor());
    if (chartDataSet.C == null) {
      chartDataSet.C = new ArrayList<>();
    }
    chartDataSet.C.clear();
    chartDataSet.C.add(color);
    chartDataSet.m = l.b.a.a.l.i_2.d(9f);
    chartDataSet.j = false;
    chartDataSet.A = false;
    chartDataSet.B = l.b.a.a.e.j_2.a_2.LINEAR;
    l.b.a.a.e.i_2 chartData = new l.b.a.a.e.i_2(chartDataSet);
    chart.setData(chartData);
    chart.k();
    chart.invalidate();
    // The left axis maximum is published in a static field after the chart has been set up.
    ActivitySummary.axisMaximum = chart.getAxisLeft().C;
  }
}
