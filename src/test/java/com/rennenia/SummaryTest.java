package com.rennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.inBackground;
import static testutil.AppRun.until;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import app.db.HabitRepository;
import app.db.HistoryEntry;
import app.db.HistoryRepository;
import app.db.InsertYearHistoryTask;
import app.db.MonthsHistoryEntry;
import app.db.MonthsHistoryRepository;
import app.db.YearHistory;

import java.util.List;

import com.github.mikephil.charting.data.Entry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import testutil.AppRun;
import ui.Constants;
import ui.DateUtils;

/** Issue 8: a habit's summary, opened from home: its month, browsing, the diary, and deleting the habit. */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

    static Context app;
    // Today's month and year; the month before (in last year in January); the habit "Read" (id 1) is a
    // Unit habit with a target of 10 pages, done every day.
    static final int cm = DateUtils.currentMonth(), cy = DateUtils.currentYear(), today = Integer.parseInt(DateUtils.todayDay());
    static final int pm = cm == 1 ? 12 : cm - 1, py = cm == 1 ? cy - 1 : cy;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // a spinner tells its listener of a new selection once, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        AppRun.reset();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Stores the two habits as ActivityAddHabit does, and their years, months and days as ActivitySplash does. */
    static void store() throws Exception {
        RoomDataBase db = RoomDataBase.getInstance(app);
        new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits("Read", 3, Constants.colorOptions[3], 7, "1", 0, "pages", "Unit", "Unit", "10", 0)).get();
        new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits("Walk", 5, Constants.colorOptions[5], 7, "2", 1, "None", "None", "None", "None", 0)).get();
        for (int id = 1; id <= 2; id++) {
            new InsertYearHistoryTask(db.yearsHistoryDao()).execute(new YearHistory(id, String.valueOf(cy - 1))).get();
            new InsertYearHistoryTask(db.yearsHistoryDao()).execute(new YearHistory(id, String.valueOf(cy))).get();
            // this month up to today, every past day done; the month before, its even days; last June, days 1 to 10
            month(id, cy, cm, today, day -> day < today, "5");
            month(id, py, pm, DateUtils.daysInMonth(pm, py), day -> day % 2 == 0, "2");
            month(id, cy - 1, 6, 30, day -> day <= 10, "7");
        }
    }

    interface Done { boolean on(int day); }

    static void month(int id, int year, int month, int days, Done done, String value) throws Exception {
        RoomDataBase db = RoomDataBase.getInstance(app);
        new MonthsHistoryRepository.InsertMonthsHistoryTask(db.monthsHistoryDao()).execute(
                new MonthsHistoryEntry(id, String.valueOf(month), String.valueOf(year), DateUtils.daysInMonth(month, year))).get();
        for (int day = 1; day <= days; day++) {
            String date = year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
            new HistoryRepository.InsertHistoryTask(db.historyDao()).execute(new HistoryEntry(id, date, "", String.valueOf(month),
                    String.valueOf(year), done.on(day), false, 7, DateUtils.toMillis(date), done.on(day) ? value : "0")).get();
        }
    }

    /** Home, built as the launcher leaves it, once its pages show. */
    static ActivityController<ActivityHome> home() throws Exception {
        ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class).setup();
        until(() -> home.get().findViewById(R.id.more_btn) != null);
        return home;
    }

    /** Opens the first page's summary button and builds the summary screen it starts, once its month shows. */
    static ActivitySummary openSummary(Activity home) throws Exception {
        home.findViewById(R.id.more_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ActivitySummary.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1100, started.requestCode);
        return summary(started.intent);
    }

    /** The summary started as home starts it, once its month shows. */
    static ActivitySummary summary(Intent intent) throws Exception {
        ActivitySummary summary = Robolectric.buildActivity(ActivitySummary.class, intent).setup().get();
        until(() -> summary.diaryAdapter != null && summary.yearTask != null && summary.yearTask.getStatus() == AsyncTask.Status.FINISHED);
        AppRun.run(300);
        return summary;
    }

    /** Clicks a view, then runs the app until the summary shows the given month and its year. */
    static void click(ActivitySummary summary, int id, int month, int year) throws Exception {
        summary.findViewById(id).performClick();
        until(() -> shows(summary, month, year));
    }

    /** Picks a year in the spinner, then runs the app until the summary shows the given month and that year. */
    static void pick(ActivitySummary summary, int position, int month, int year) throws Exception {
        ((Spinner) summary.findViewById(R.id.year_spinner)).setSelection(position);
        until(() -> shows(summary, month, year));
    }

    /** Whether the month's label, diary and the year's totals are loaded: the month's, and its year's. */
    static boolean shows(ActivitySummary summary, int month, int year) {
        RecyclerView diary = summary.findViewById(R.id.diary_recyclerView);
        return text(summary, R.id.month_text).equals(DateUtils.monthAbbrev(month) + " " + year) && String.valueOf(year).equals(summary.selectedYear)
                && summary.monthTask.getStatus() == AsyncTask.Status.FINISHED && summary.yearTask.getStatus() == AsyncTask.Status.FINISHED
                && diary.getChildCount() == summary.historyEntries.size();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<Entry> chart(ActivitySummary summary) {
        return ((com.github.mikephil.charting.charts.LineChart) summary.findViewById(R.id.lineChart)).getData().sets.get(0).entries;
    }

    /** The chart's points and the diary's days are the shown month's rows of the habit, earliest first. */
    static void showsMonth(ActivitySummary summary, int year, int month, int completed) throws Exception {
        List<HistoryEntry> rows = inBackground(() -> new HistoryRepository(app).getHistoryForMonth(1, String.valueOf(year), String.valueOf(month)));
        List<Entry> points = chart(summary);
        RecyclerView diary = summary.findViewById(R.id.diary_recyclerView);
        assertEquals(rows.size(), points.size());
        assertEquals(rows.size(), diary.getChildCount());
        for (int i = 0; i < rows.size(); i++) {
            HistoryEntry row = rows.get(rows.size() - 1 - i);
            assertEquals(Integer.parseInt(DateUtils.dayOfMonth(row.date)), (int) points.get(i).x);
            assertEquals(Integer.parseInt(row.completedOrMarkedTarget), (int) points.get(i).y);
            assertEquals(DateUtils.dayOfMonth(row.date), ((TextView) diary.getChildAt(i).findViewById(R.id.date_text)).getText().toString());
        }
        int goal = DateUtils.daysInMonth(month, year);
        assertEquals(DateUtils.monthAbbrev(month) + " " + year, text(summary, R.id.month_text));
        assertEquals(completed + " of " + goal + " d", text(summary, R.id.completed_count));
        assertEquals(completed * 100 / goal + "%", text(summary, R.id.month_percentage));
    }

    @Test
    public void opensTheHabitsMonthFromHome() throws Exception {
        store();
        ActivitySummary summary = openSummary(home().get());
        assertEquals("Read", text(summary, R.id.habit_title));
        showsMonth(summary, cy, cm, today - 1);
        // the year's totals: this year's months, done days of their goals
        int total = (today - 1) + (py == cy ? DateUtils.daysInMonth(pm, py) / 2 : 0);
        assertEquals(String.valueOf(total), text(summary, R.id.year_total));
        assertTrue(text(summary, R.id.months_stats).contains(DateUtils.monthAbbrev(cm) + "  " + (today - 1) + " of " + DateUtils.daysInMonth(cm, cy)));
    }

    @Test
    public void browsesMonthsAndYears() throws Exception {
        store();
        // the month before: its 2nd and 4th days over the target of 10, the higher first (rows come newest first)
        List<HistoryEntry> rows = inBackground(() -> new HistoryRepository(app).getHistoryForMonth(1, String.valueOf(py), String.valueOf(pm)));
        rows.get(rows.size() - 2).completedOrMarkedTarget = "30";
        rows.get(rows.size() - 4).completedOrMarkedTarget = "20";
        for (HistoryEntry row : rows) new HistoryRepository.UpdateHistoryTask(RoomDataBase.getInstance(app).historyDao()).execute(row).get();
        ActivitySummary summary = summary(new Intent(app, ActivitySummary.class).putExtra("habit_id", 1));
        click(summary, R.id.previous_month, pm, py);
        showsMonth(summary, py, pm, DateUtils.daysInMonth(pm, py) / 2);
        assertEquals(30f, ActivitySummary.axisMaximum, 0f); // the chart's top is the highest day
        click(summary, R.id.next_month, cm, cy);
        showsMonth(summary, cy, cm, today - 1);
        // next stops at the current month
        ActivitySummary.MonthTask shown = summary.monthTask;
        click(summary, R.id.next_month, cm, cy);
        assertEquals(shown, summary.monthTask);
        showsMonth(summary, cy, cm, today - 1);

        // last year picked: this month of it; June's ten days, and last December's even days when this is January
        pick(summary, 0, cm, cy - 1);
        assertEquals(String.valueOf(10 + (py < cy ? 15 : 0)), text(summary, R.id.year_total));
        assertTrue(text(summary, R.id.months_stats).contains(DateUtils.monthAbbrev(6) + "  10 of 30"));
        // the arrows go on from there across the year's end, and the spinner and totals follow
        for (int m = cm + 1; m <= 12; m++) click(summary, R.id.next_month, m, cy - 1);
        click(summary, R.id.next_month, 1, cy);
        assertEquals(String.valueOf((today - 1) + (py == cy ? DateUtils.daysInMonth(pm, py) / 2 : 0)), text(summary, R.id.year_total));
        // back to last December, this year picked: its current month, where next stops
        click(summary, R.id.previous_month, 12, cy - 1);
        pick(summary, 1, cm, cy);
        click(summary, R.id.next_month, cm, cy);
        showsMonth(summary, cy, cm, today - 1);
    }

    @Test
    public void opensARatingHabitsSummaryWithItsFacesInTheDiary() throws Exception {
        RoomDataBase db = RoomDataBase.getInstance(app);
        new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits("Mood", 3, Constants.colorOptions[3], 7, "1", 0, "None", "Rate", "Rate", "None", 0)).get();
        new InsertYearHistoryTask(db.yearsHistoryDao()).execute(new YearHistory(1, String.valueOf(cy))).get();
        month(1, cy, cm, today, day -> day == today, "Grin");
        ActivitySummary summary = openSummary(home().get());
        assertEquals(View.GONE, summary.findViewById(R.id.lineChart).getVisibility());
        RecyclerView diary = summary.findViewById(R.id.diary_recyclerView);
        assertEquals(today, diary.getChildCount());
        ImageView face = diary.getChildAt(today - 1).findViewById(R.id.note_icon);
        assertEquals(R.drawable.ic_rate_grin_colored, shadowOf(face.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void diaryMarksADayDoneAndLogsItsValueAndNote() throws Exception {
        store();
        ActivitySummary summary = summary(new Intent(app, ActivitySummary.class).putExtra("habit_id", 1));
        RecyclerView diary = summary.findViewById(R.id.diary_recyclerView);
        String date = summary.historyEntries.get(today - 1).date;
        // today's row: done
        diary.getChildAt(today - 1).findViewById(R.id.checkbox).performClick();
        until(() -> inBackground(() -> row(date)).completed);
        showsMonth(summary, cy, cm, today);
        int total = today + (py == cy ? DateUtils.daysInMonth(pm, py) / 2 : 0);
        assertEquals(String.valueOf(total), text(summary, R.id.year_total));

        // its value, three pages more, and a note
        diary.getChildAt(today - 1).findViewById(R.id.unit_name).performClick();
        assertTrue(summary.dialogHelper.editDialog.isShowing());
        for (int i = 0; i < 3; i++) summary.dialogHelper.editBinding.plusButton.performClick();
        summary.dialogHelper.editBinding.habitNoteBox.setText("ten pages");
        summary.dialogHelper.editBinding.saveUpdateButton.performClick();
        until(() -> "3".equals(inBackground(() -> row(date)).completedOrMarkedTarget) && summary.loadDataTask.getStatus() == AsyncTask.Status.FINISHED
                && summary.monthTask.getStatus() == AsyncTask.Status.FINISHED);
        AppRun.run(300);
        assertEquals("ten pages", inBackground(() -> row(date)).note);
        showsMonth(summary, cy, cm, today);
        assertEquals("ten pages", ((TextView) diary.getChildAt(today - 1).findViewById(R.id.note_text)).getText().toString());
    }

    static HistoryEntry row(String date) {
        for (HistoryEntry row : new HistoryRepository(app).getHistoryForMonth(1, String.valueOf(cy), String.valueOf(cm))) {
            if (row.date.equals(date)) return row;
        }
        return null;
    }

    static int count(String table, int habitId) throws Exception {
        return inBackground(() -> {
            try (Cursor cursor = RoomDataBase.getInstance(app).query("SELECT count(*) FROM " + table + " WHERE habitId=?", new Object[]{habitId})) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    @Test
    public void deletesTheHabitWithItsRowsAndHomeDropsIt() throws Exception {
        store();
        ActivityController<ActivityHome> home = home();
        ActivitySummary summary = openSummary(home.get());
        summary.findViewById(R.id.delete_btn).performClick();
        assertTrue(summary.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
        until(() -> inBackground(() -> new HabitRepository(app, 1).habit) == null);
        for (String table : new String[]{"history", "monthshistory", "yearshistory"}) {
            assertEquals(0, count(table, 1));
            assertTrue(count(table, 2) > 0);
        }

        // home recreates on the summary's result, without the habit
        Activity before = home.get();
        shadowOf(before).receiveResult(summary.getIntent(), Activity.RESULT_OK, null);
        until(() -> home.get() != before && home.get().habits.size() == 2 && home.get().findViewById(R.id.more_btn) != null);
        assertEquals("Walk", home.get().habits.get(0).getHabitName());
        assertEquals("Walk", text(home.get(), R.id.habit_title));
    }
}
