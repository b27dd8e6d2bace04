/*
 * Robolectric tests of how the app starts. The launcher intent must open the splash screen. With
 * no habits the splash goes straight to home. With habits whose newest history row is three days
 * old, it first fills in the missing day rows, this year's year row and, when the gap reaches into
 * this month, a month row. The second test builds home, checks that it schedules a daily 20:00
 * alarm, and checks that the alarm's notification opens home. The splash field is set by
 * launchToNext and read later in the same test.
 */
package com.rennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import app.db.HabitRepository;
import app.db.HistoryEntry;
import app.db.HistoryRepository;
import app.db.InsertYearHistoryTask;
import app.db.MonthsHistoryEntry;
import app.db.MonthsHistoryRepository;
import app.db.YearHistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import testutil.AppRun;
import ui.DateUtils;

/** Issue 13: the launcher fills the missing days and years, then opens home; home's daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The splash built by the latest launchToNext, kept so its inner YearHistoryTask can be
     * created on that instance.
     */
    private ActivitySplash splash;

    @After
    public void reset() {
        // Runs after each test so the next one starts from AppRun's reset state.
        AppRun.reset();
    }

    @Test
    public void launchFillsMissingDaysAndYearThenOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // First launch on an empty database, so no filling work comes before home.
        assertEquals(ActivityHome.class.getName(), launchToNext(app).getComponent().getClassName()); // no habits: straight home
        RoomDataBase db = RoomDataBase.getInstance(app);
        // For example, if today is the 10th, lastDay is the 7th, and the 8th, 9th and 10th are the
        // days the splash must add.
        String today = DateUtils.todayDate(), lastDay = DateUtils.minusDays(today, 3);
        new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits("Read", 1, 2, 7, "100", 0, "None", "None", "None", "None", 0)).get();
        new HistoryRepository.InsertHistoryTask(db.historyDao()).execute(new HistoryEntry(1, lastDay, "", DateUtils.monthNumber(lastDay),
                lastDay.substring(0, 4), true, false, 7, DateUtils.toMillis(lastDay), "1")).get();
        // Habit 1 has only last year's row, so the splash has to add this year's.
        new InsertYearHistoryTask(db.yearsHistoryDao()).execute(new YearHistory(1, String.valueOf(DateUtils.currentYear() - 1))).get();
        // a second habit that has no year row yet
        new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits("Run", 1, 2, 7, "200", 1, "None", "None", "None", "None", 0)).get();
        // Habit 2's stored day is not completed and has value "0", unlike habit 1's.
        new HistoryRepository.InsertHistoryTask(db.historyDao()).execute(new HistoryEntry(2, lastDay, "", DateUtils.monthNumber(lastDay),
                lastDay.substring(0, 4), false, false, 7, DateUtils.toMillis(lastDay), "0")).get();

        // The second launch must still end at home once the filling is done.
        assertEquals(ActivityHome.class.getName(), launchToNext(app).getComponent().getClassName());
        // The splash's own reader of the newest year row: this year's, added last, for both.
        for (int id = 1; id <= 2; id++) {
            int habitId = id;
            // The loop id is copied to habitId because the lambda needs an effectively final
            // value; until repeats the background read until the newest year row is this year's.
            AppRun.until(() -> AppRun.inBackground(() -> splash.new YearHistoryTask(habitId, null, 0).doInBackground()).year
                    .equals(DateUtils.currentYearString()));
        }
        List<String> dates = new ArrayList<>();
        // Rows come newest first.
        for (HistoryEntry entry : AppRun.inBackground(() -> new HistoryRepository(app, 1, 7).historyList)) {
            dates.add(entry.date);
        }
        // Exactly four rows are expected: the three added days, then lastDay once, with no
        // duplicate of it.
        assertEquals(Arrays.asList(today, DateUtils.minusDays(today, 1), DateUtils.minusDays(today, 2), lastDay), dates);
        // A month begun within the missing days gets its goal row (every day: the month's length).
        MonthsHistoryEntry month = AppRun.inBackground(() -> new MonthsHistoryRepository(app)
                .getMonthHistory(1, DateUtils.currentYearString(), DateUtils.currentMonthNumber()));
        // When today is the 1st to 3rd, lastDay falls in the previous month, so the splash had to
        // add this month's row with a goal of every day. Otherwise the month was already under way
        // at lastDay and no row is expected.
        if (Integer.parseInt(DateUtils.todayDay()) <= 3) {
            assertEquals(DateUtils.daysInMonth(DateUtils.currentMonth(), DateUtils.currentYear()), month.totalGoals);
        } else {
            assertNull(month);
        }
    }

    /** Starts the manifest's launcher and returns the intent of the activity it goes on to. */
    private Intent launchToNext(Application app) throws Exception {
        // The manifest's launcher activity must be the splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivitySplash.class.getName(), launch.getComponent().getClassName());
        splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent. The short circuit keeps the
        // first one found, because getNextStartedActivity removes the intent it returns.
        AppRun.until(() -> next[0] != null || (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstRunOfHomeSchedulesTheEveningReminderThatOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setup runs home's create, start and resume, and that is where the reminder is scheduled.
        Robolectric.buildActivity(ActivityHome.class).setup();
        ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The trigger is 20:00 local time, and the alarm repeats once a day.
        assertEquals(Arrays.asList(20, 0, AlarmManager.INTERVAL_DAY), Arrays.asList(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), alarm.getIntervalMs()));

        // The alarm's PendingIntent is sent as the system would; the 200 ms run lets the receiver
        // post its notification.
        alarm.operation.send();
        AppRun.run(200);
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(shown).getContentTitle().toString());
        assertEquals(app.getString(R.string.reminder_message), shadowOf(shown).getContentText().toString());
        // Tapping the notification must start home.
        shown.contentIntent.send();
        assertEquals(ActivityHome.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
