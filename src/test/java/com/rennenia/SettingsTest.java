/*
 * Robolectric tests of the settings screen. The first picks 7:45 in the time picker and checks
 * that it is stored in shared preferences, shown in 12-hour form, and scheduled as a daily alarm
 * to ReminderReceiver. The second opens settings from the pager home with request code 1100 and
 * turns the horizontal switch off. It then checks that home's result handling recreates it in the
 * vertical layout showing the one stored habit, and that only one billing receiver remains
 * registered.
 */
package com.rennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;
import app.db.HabitRepository;
import app.db.HistoryEntry;
import app.db.HistoryRepository;
import services.ReminderReceiver;
import ui.Constants;
import ui.DateUtils;
import testutil.AppRun;

/** The settings screen's jobs: the reminder time and the home layout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() {
        AppRun.reset();
    }

    @Test
    public void pickedReminderTimeIsStoredAndScheduled() {
        // Built without an intent, since the reminder setting needs nothing from its caller.
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        settings.binding.reminderLayout.performClick();
        // The latest dialog is the picker opened by the click.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 45);
        // The positive button is what stores and schedules the time; only updating the picker
        // would do neither.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The default of -1 makes a missing key fail rather than match.
        assertEquals(7, settings.appPrefs.sharedPreferences.getInt("reminder_hours", -1));
        assertEquals(45, settings.appPrefs.sharedPreferences.getInt("reminder_minutes", -1));
        // Hours are zero-padded in 12-hour form with an AM/PM marker.
        assertEquals("07:45 AM", settings.binding.reminderTimeText.getText().toString());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(settings.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The alarm's PendingIntent must target the reminder receiver.
        assertEquals(ReminderReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
        // The alarm must repeat daily, not fire once.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
    }

    @Test
    public void switchedLayoutShowsVerticalHome() throws Exception {
        RoomDataBase db = RoomDataBase.getInstance(RuntimeEnvironment.getApplication());
        new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits("Read", 0, Constants.colorOptions[0], 7, "", 0, "None", "None", "None", "None", 0)).get();
        // One history row for today, so the vertical list has one habit to show.
        new HistoryRepository.InsertHistoryTask(db.historyDao()).execute(new HistoryEntry(1, DateUtils.todayDate(), "", DateUtils.currentMonthNumber(), DateUtils.currentYearString(), false, false, 7, System.currentTimeMillis(), "0")).get();

        // settings opened from the pager home, the switch flipped, then back to that home
        ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class).setup();
        ActivityHome pager = home.get();
        assertNotNull(pager.homeBinding);
        pager.findViewById(R.id.settings_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(pager).getNextStartedActivityForResult();
        // Home tells its settings result apart by request code 1100.
        assertEquals(1100, started.requestCode);
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class, started.intent).setup().get();
        settings.binding.horizontalSwitch.performClick();
        // The switch starts checked, so one click turns the horizontal layout off.
        assertFalse(settings.binding.horizontalSwitch.isChecked());
        settings.onBackPressed();
        // The result comes back as RESULT_CANCELED, like pressing back, and home must still switch
        // layouts.
        shadowOf(pager).receiveResult(started.intent, Activity.RESULT_CANCELED, null);

        // A different instance from the controller means home was recreated; the wait also covers
        // the list filling with the one habit.
        AppRun.until(() -> home.get() != pager && home.get().verticalBinding.habitsRecyclerView.getVisibility() == View.VISIBLE
                && home.get().verticalBinding.habitsRecyclerView.getAdapter().getItemCount() == 1);
        ActivityHome vertical = home.get();
        // The vertical home inflates no pager binding.
        assertNull(vertical.homeBinding);
        // The list found in the view tree must be the binding's own list.
        assertSame(vertical.verticalBinding.habitsRecyclerView, vertical.findViewById(R.id.habits_recyclerView));
        // The date strip's last cell shows today's day of the month.
        assertEquals(DateUtils.dayOfMonth(DateUtils.todayDate()), vertical.verticalBinding.dateLayout.date7.getText().toString());
        // the home that was replaced let go of its billing receiver: only the new home's is left
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new Intent("com.android.vending.billing.PURCHASES_UPDATED")).size());
    }
}
