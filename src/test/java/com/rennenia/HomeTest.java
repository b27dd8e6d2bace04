package com.rennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.inBackground;
import static testutil.AppRun.run;
import static testutil.AppRun.until;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;
import Utils.ArcProgress;
import app.db.HabitRepository;
import app.db.HistoryEntry;
import app.db.HistoryRepository;
import app.habit.ui.HabitFragment;
import reminder.ReminderHelper;
import ui.DateUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.AppRun;

/** The home screen's jobs: habits in both layouts, the day strip, marking days, values and notes, the rate prompt, remove-ads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    final Application app = RuntimeEnvironment.getApplication();
    int habitCount;

    @After
    public void tearDown() {
        AppRun.reset();
    }

    /** Stores a habit with one history row a value, today's first, as ActivityAddHabit and ActivitySplash make them. */
    int store(String name, String unit, String unitType, String target, String... values) throws Exception {
        RoomDataBase db = RoomDataBase.getInstance(app);
        int id = ++habitCount;
        new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits(name, 8, R.color.Red, 7,
                String.valueOf(System.currentTimeMillis()), id - 1, unit, unitType, unitType, target, 0)).get();
        for (int i = 0; i < values.length; i++) {
            String date = DateUtils.minusDays(DateUtils.todayDate(), i);
            new HistoryRepository.InsertHistoryTask(db.historyDao()).execute(new HistoryEntry(id, date, "",
                    DateUtils.monthNumber(date), date.substring(0, 4), false, false, 7, DateUtils.toMillis(date), values[i])).get();
        }
        return id;
    }

    List<HistoryEntry> history(int id) throws Exception {
        return inBackground(() -> new HistoryRepository(app, id, 7).historyList);
    }

    ActivityHome home(boolean horizontal) throws Exception {
        app.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit().putBoolean("HorizontalView", horizontal).commit();
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        run(300);
        return home;
    }

    /** The vertical layout's row of the habit at position, once the rows are shown. */
    View row(ActivityHome home, int position) throws Exception {
        RecyclerView list = home.verticalBinding.habitsRecyclerView;
        until(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** The pager layout's page of the habit named, once its history list is shown. */
    HabitFragment page(ActivityHome home, String name) throws Exception {
        HabitFragment[] found = new HabitFragment[1];
        until(() -> {
            for (Object f : home.getSupportFragmentManager().getFragments()) {
                HabitFragment page = (HabitFragment) f;
                if (page.habit.getHabitName().equals(name) && page.hb.historyRecyclerView.getChildCount() > 0) found[0] = page;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void seesHabitsAsPagesWithHistoryAndProgress() throws Exception {
        store("Read", "None", "None", "None", "0", "0", "0", "0", "0", "0", "0");
        store("Walk", "steps", "Unit", "10", "5", "0", "0", "0", "0", "0", "0");
        ActivityHome home = home(true);

        HabitFragment read = page(home, "Read");
        assertEquals("Read", read.hb.habitTitle.getText().toString());
        RecyclerView days = read.hb.historyRecyclerView;
        assertEquals(5, days.getAdapter().getItemCount());
        assertTrue(text(days.getChildAt(0), R.id.date_text).startsWith("Today, "));
        assertTrue(text(days.getChildAt(1), R.id.date_text).startsWith("Yesterday, "));
        int goal = DateUtils.entryDays(7, DateUtils.currentMonthNumber(), DateUtils.currentYearString());
        assertEquals("0 of " + goal + " d", read.hb.completedJobs.getText().toString());
        assertEquals("0%", read.hb.progressPercentage.getText().toString());

        home.homeBinding.viewPager.setCurrentItem(1);
        HabitFragment walk = page(home, "Walk");
        assertEquals("50%", text(walk.hb.historyRecyclerView.getChildAt(0), R.id.unit_progress));
    }

    @Test
    public void seesHabitsAsRowsUnderTheWeekStrip() throws Exception {
        store("Read", "None", "None", "None", "0", "0", "0", "0", "0", "0", "0");
        store("Walk", "steps", "Unit", "None", "5", "0", "0", "0", "0", "0", "0");
        ActivityHome home = home(false);

        View read = row(home, 0);
        assertEquals("Read", text(read, R.id.habit_name));
        assertEquals("5 steps", text(row(home, 1), R.id.completed_units));
        assertEquals(0, ((ArcProgress) read.findViewById(R.id.arc_progress)).progress);
        assertEquals(DateUtils.dayOfMonth(DateUtils.todayDate()), home.verticalBinding.dateLayout.date7.getText().toString());
        assertEquals(DateUtils.dayOfMonth(DateUtils.minusDays(DateUtils.todayDate(), 6)), home.verticalBinding.dateLayout.date1.getText().toString());
    }
}
