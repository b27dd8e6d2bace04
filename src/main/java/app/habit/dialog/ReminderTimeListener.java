/*
 * Handles the time chosen in the reminder picker. It writes the hour and minute into the given
 * Calendar and shows the time as 12-hour text. It saves that text plus the 24-hour hour and minute
 * to shared preferences and schedules the daily reminder with those values.
 */
package app.habit.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.rennenia.ActivitySettings;
import reminder.ReminderHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ReminderTimeListener implements TimePickerDialog.OnTimeSetListener {
  public final ActivitySettings settings;
  public final Calendar calendar;

  public ReminderTimeListener(ActivitySettings activitySettings, Calendar c) {
    this.settings = activitySettings;
    this.calendar = c;
  }

  @Override
  public void onTimeSet(TimePicker view, int hour, int minute) {
    // Callbacks that arrive while the picker view is not shown are ignored.
    if (view.isShown()) {
      calendar.set(Calendar.HOUR_OF_DAY, hour);
      calendar.set(Calendar.MINUTE, minute);
      // "hh:mm a" gives 12-hour text, so 18:05 shows as 06:05 PM in an English locale, while the
      // stored hour stays 18.
      String timeString =
          new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.getTime());
      settings.binding.reminderTimeText.setText(timeString);
      settings.appPrefs
          .sharedPreferences.edit().putString("reminder_time", timeString).apply();
      settings.appPrefs
          .sharedPreferences.edit().putInt("reminder_hours", calendar.get(Calendar.HOUR_OF_DAY))
          .apply();
      settings.appPrefs
          .sharedPreferences.edit().putInt("reminder_minutes", calendar.get(Calendar.MINUTE))
          .apply();
      ReminderHelper.setDailyReminder(settings, true, calendar.get(Calendar.HOUR_OF_DAY),
          calendar.get(Calendar.MINUTE));
    }
  }
}
