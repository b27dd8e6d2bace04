package com.rennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        settings.binding.reminderLayout.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(7, settings.appPrefs.sharedPreferences.getInt("reminder_hours", -1));
        assertEquals(45, settings.appPrefs.sharedPreferences.getInt("reminder_minutes", -1));
        assertEquals("07:45 AM", settings.binding.reminderTimeText.getText().toString());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(settings.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(ReminderReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
    }

    @Test
    public void switchedLayoutShowsVerticalHome() throws Exception {
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        settings.binding.horizontalSwitch.performClick();
        assertFalse(settings.binding.horizontalSwitch.isChecked());

        RoomDataBase db = RoomDataBase.getInstance(settings);
        new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits("Read", 0, Constants.colorOptions[0], 7, "", 0, "None", "None", "None", "None", 0)).get();
        new HistoryRepository.InsertHistoryTask(db.historyDao()).execute(new HistoryEntry(1, DateUtils.todayDate(), "", DateUtils.currentMonthNumber(), DateUtils.currentYearString(), false, false, 7, System.currentTimeMillis(), "0")).get();

        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        assertNull(home.homeBinding);
        assertNotNull(home.verticalBinding);
        assertSame(home.verticalBinding.habitsRecyclerView, home.findViewById(R.id.habits_recyclerView));
        AppRun.until(() -> home.verticalBinding.habitsRecyclerView.getVisibility() == View.VISIBLE
                && home.verticalBinding.habitsRecyclerView.getAdapter().getItemCount() == 1);
    }
}
