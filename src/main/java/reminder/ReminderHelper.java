package reminder;

import QuaviRel.RoomDataBase;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import app.db.MonthsHistoryDao;
import app.db.MonthsHistoryEntry;
import app.db.MonthsHistoryRepository;

import services.ReminderReceiver;

import ui.AppPrefs;
import ui.DateUtils;

import java.util.Calendar;

/**
 * Static fields shared across screens. CloseClickListener reads dialog and prefs, so both must be
 * set before that listener fires.
 */
public class ReminderHelper {

    public static Dialog dialog;
    public static TextView rateButton;
    public static TextView closeButton;
    public static AppPrefs prefs;

    public static void addEntry(String currentMonthNumber,
                                String currentYear,
                                int habitId,
                                int frequency,
                                Context context) {

        MonthsHistoryDao monthsHistoryDao = RoomDataBase.getInstance(context).monthsHistoryDao();
        // A frequency above 7 is used as is. A frequency of 7 means every day, so it becomes the
        // length of the month (month 2, year 2024 gives 29). Lower values are times per week times
        // 4 (3 gives 12). The month and year strings are parsed only in the 7 case.
        int days = frequency > 7 ?
                frequency :
                frequency == 7 ?
                        DateUtils.daysInMonth(Integer.parseInt(currentMonthNumber), Integer.parseInt(currentYear)) : frequency * 4;

        MonthsHistoryEntry monthsHistoryEntry = new MonthsHistoryEntry(habitId, currentMonthNumber, currentYear, days);
        Log.v("ROOMDB", String.valueOf(frequency));
        new MonthsHistoryRepository.InsertMonthsHistoryTask(monthsHistoryDao).execute(monthsHistoryEntry);
    }

    /**
     * A true state schedules the daily reminder and a false state cancels it. Both paths build the
     * same intent so that cancel matches what was scheduled.
     */
    public static void setDailyReminder(Context context, boolean state, int targetH, int targetM) {

        //get calendar instance to be able to select what time notification should be scheduled
        Calendar calendar = Calendar.getInstance();                //Gets a calendar using the default time zone and locale.
        calendar.set(Calendar.HOUR_OF_DAY, targetH);       //Sets the hour of notification
        calendar.set(Calendar.MINUTE, targetM);                    //Sets the minute of notification
        // Seconds and milliseconds are zeroed so the trigger falls exactly on the minute and the
        // comparison with now is not skewed by leftovers.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        //if the time has already passed today, schedule it for tomorrow
        if (Calendar.getInstance().after(calendar))
            calendar.add(Calendar.DATE, 1);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);     //Alarm Manager calls broadcast receiver on given time
        Intent reminderIntent = new Intent(context, ReminderReceiver.class);                           //Creates an intent for ReminderReceiver
        reminderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);                                             //Sets the flags for this intent
        // Request code 200 and the intent must stay identical between scheduling and cancelling,
        // or cancel will not find the earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 200, reminderIntent, 0);   //Creates a pending intent,Retrieve a PendingIntent that will perform a broadcast.
        if (state) {
            if (alarmManager != null) {
                // Delivery is inexact, so the system may shift it away from targetH:targetM.
                alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }                                                                                                                                                                                         //Sets the time for the alarm to trigger, repeating once a day
        } else {
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            } //Cancels alarms for a pending intent
        }
    }
}
