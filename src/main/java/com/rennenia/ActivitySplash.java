/*
 * Splash screen that brings each habit's stored history up to today before moving on. onCreate
 * loads all habits in mode 2 and starts one DayFillTask per habit, which queues a history entry
 * for every missing day and a reminder entry for each first of a month. When the last-numbered
 * habit's task reaches today, the habits are loaded again in mode 1 and one YearHistoryTask per
 * habit adds the missing year rows. The last-numbered task of the final stage, or an empty habit
 * list, calls finishSplash.
 */
package com.rennenia;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import app.db.HabitDaoImpl;
import app.db.HistoryDao;
import app.db.HistoryEntry;
import app.db.HistoryRepository;
import app.db.InsertYearHistoryTask;
import app.db.YearHistory;
import app.db.YearHistoryDaoImpl;

import app.habit.dialog.SplashNavigator;

import reminder.ReminderHelper;

import ui.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public class ActivitySplash extends AppCompatActivity {
    public static final int DEFAULT_ID = 0;
    public DayFillTask dayFillTask;
    public HabitLoadTask habitLoadTask;
    public YearHistoryTask yearHistoryTask;
    /**
     * taskCounter numbers the tasks 1..n in the order they start, and habitCount holds n. Both are
     * reset on each HabitLoadTask result, and only the task whose index equals habitCount moves to
     * the next stage.
     */
    public int taskCounter = 0;
    public int habitCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        habitLoadTask = new ActivitySplash.HabitLoadTask();
        // Mode 2 selects the day-filling stage; mode 1 is used later for the year stage.
        habitLoadTask.execute(2);
    }

    /**
     * Posts a SplashNavigator to a Handler on the calling thread's looper, to run 500 ms later.
     * The tasks call this from onPostExecute, which runs on the main thread.
     */
    public static void finishSplash(final ActivitySplash activitySplash) {
        final Handler handler = new Handler();
        final SplashNavigator splashNavigator = new SplashNavigator(activitySplash);
        handler.postDelayed(splashNavigator, 500);

    }


    /**
     * Fills the gap between a habit's latest history entry and today. HistoryRepository reads the
     * latest entry off the main thread; onPostExecute then works out the missing days and queues
     * one insert per day.
     */
    public class DayFillTask extends AsyncTask<Void, Void, HistoryEntry> {
        public int taskIndex;
        public int habitId;
        public Habits habit;

        public DayFillTask(int taskCounter, int id, Habits habits) {
            habitId = id;
            habit = habits;
            taskIndex = taskCounter;
        }

        @Override
        public HistoryEntry doInBackground(Void... voids) {
            HistoryRepository historyRepository = new HistoryRepository(habitId, ActivitySplash.this);
            return historyRepository.lastHistory;
        }

        @Override
        public void onPostExecute(HistoryEntry historyEntryTemp) {
            super.onPostExecute(historyEntryTemp);
            String historyDate = historyEntryTemp.date;
            // difference is the number of days from the last entry to today; for example, it is 3
            // when the last entry is three days old. Zero or less means no day is missing.
            int difference = (int) DateUtils
                    .daysBetween(DateUtils.dateFormat(), historyDate, DateUtils
                            .todayDate());
            if (difference > 0) {
                // Dates are produced from the far end backwards. With difference 3 the loop makes
                // last+3 (today), then last+2, then last+1, each one added to the last entry's
                // date rather than to the previous result.
                while (difference > 0) {
                    String date = null;
                    try {
                        Date historyDate1 = DateUtils.dateFormat().
                                parse(historyDate);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(historyDate1);
                        calendar.add(Calendar.DAY_OF_MONTH, difference);
                        Date date1 = calendar.getTime();
                        date = DateUtils.dateFormat().format(date1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    String month = DateUtils.monthNumber(date);
                    // The year is read back from the formatted date with its own yyyy pattern; a
                    // null parse or a parse failure leaves year null.
                    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
                    String year;
                    try {
                        Date parsedDate = DateUtils.dateFormat().parse(date);
                        if (parsedDate != null) {
                            year = yearFormat.format(parsedDate);
                        } else {
                            year = null;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        year = null;
                    }
                    // The entry carries the habit's current goal and the date as milliseconds; the
                    // other arguments are fixed defaults.
                    HistoryEntry historyEntry = new HistoryEntry(habit.getId(), date, "", month, year,
                            false, false, habit.getGoal(), DateUtils.toMillis(date), "0");


                    HistoryDao historyDao = RoomDataBase.getInstance(ActivitySplash.this).historyDao();
                    //SAVE NEW HISTORY ENTRY INTO HISTORY DATABASE
                    HistoryRepository.InsertHistoryTask insertHistoryTask = new
                            HistoryRepository.InsertHistoryTask(historyDao);
                    insertHistoryTask.execute(historyEntry);
                    //CREATE NEW REMINDER IF MONTH CHANGES
                    if (DateUtils.dayOfMonth(date).equals("1")) {
                        // The day-of-month text is compared with "1", so only a filled first day
                        // of a month adds a ReminderHelper entry. A gap spanning two month starts
                        // adds two.
                        ReminderHelper
                                .addEntry(month,
                                        year,
                                        habit.getId(), habit.getGoal(),
                                        ActivitySplash.this);
                    }
                    //the last habit's task starts the year history check once today is reached
                    if (taskIndex == habitCount && DateUtils
                            .daysBetween(DateUtils.dateFormat(), date, DateUtils
                                    .todayDate()) == 0) {

                        // Because dates run from today backwards, this fires on the first
                        // iteration, so the year stage starts while the remaining days are still
                        // being queued.
                        habitLoadTask = new ActivitySplash.HabitLoadTask();
                        habitLoadTask.execute(1);
                    }
                    difference--;
                }

            } else {
                // When no day is missing, the last habit goes straight to finishSplash, and the
                // year stage is not started from here.
                if (taskIndex == habitCount) {
                    finishSplash(ActivitySplash.this);
                }
            }
        }
    }

    /**
     * Adds a year row for every year between a habit's newest stored year and the current year.
     * doInBackground reads the newest row with a direct Room query; onPostExecute fills the gap
     * and lets the last-numbered task finish the splash.
     */
    public class YearHistoryTask extends AsyncTask<Void, Void, YearHistory> {

        public int habitId;
        public Habits habit;
        public int requestId;

        public YearHistoryTask(int id, Habits habits, int taskCounter) {
            habitId = id;
            habit = habits;
            requestId = taskCounter;
        }

        @Override
        public YearHistory doInBackground(Void... voids) {
            YearHistoryDaoImpl yearHistoryDao = (YearHistoryDaoImpl) RoomDataBase.getInstance(ActivitySplash.this).yearsHistoryDao();
            // Rows come newest first, so only the first row is used; the single placeholder is
            // bound to habitId.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM yearshistory Where habitId=? ORDER by year DESC", 1);
            query.bindLong(1, habitId);
            yearHistoryDao.__db.assertNotSuspendingTransaction();
            YearHistory latestYearHistory = null;
            Cursor cursor = androidx.room.util.DBUtil.query(yearHistoryDao.__db, query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int habitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "habitId");
                int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                if (cursor.moveToFirst()) {
                    int rowHabitId = cursor.getInt(habitIdIndex);
                    String year = cursor.getString(yearIndex);
                    latestYearHistory = new YearHistory(rowHabitId, year);
                    latestYearHistory.id = cursor.getInt(idIndex);
                }
            } finally {
                // The cursor is closed and the query returned to Room's pool even when a column
                // lookup throws.
                cursor.close();
                query.release();
            }
            return latestYearHistory;
        }

        @Override
        public void onPostExecute(YearHistory yearHistory) {
            super.onPostExecute(yearHistory);
            // A habit with no year row yet is taken as stored up to last year, so this year's row
            // is added below.
            if (yearHistory == null) {
                yearHistory = new YearHistory(habit.getId(), String.valueOf(DateUtils.currentYear() - 1));
            }
            // difference is negative when years are missing; for example, a newest row two years
            // back gives -2.
            int difference = Integer.parseInt(yearHistory.year) - DateUtils.currentYear();
            if (difference < 0) {
                while ( difference < 0) {
                    // difference * -1 counts down. With -2 the loop adds the current year first,
                    // then the year before it, and stops at 0.
                    String yearToAdd =  String.valueOf(Integer.parseInt(yearHistory.year)+(difference *-1));
                    YearHistory yearHistoryTemp = new YearHistory(habit.getId(), yearToAdd);
                    new InsertYearHistoryTask(RoomDataBase.getInstance(ActivitySplash.this).yearsHistoryDao()).execute(yearHistoryTemp);
                    // For the last-numbered habit, the splash finishes on the first iteration,
                    // where yearToAdd is the current year, while inserts for earlier years may
                    // still be queued.
                    if (requestId == habitCount && Integer.parseInt(yearToAdd) - DateUtils.currentYear() == 0){
                        finishSplash(ActivitySplash.this);
                    }
                    difference++;
                }

            } else {
                // A habit already up to date finishes the splash only if it is the last-numbered
                // one.
                if (requestId == habitCount) {
                    finishSplash(ActivitySplash.this);
                }
            }


        }
    }

    /**
     * Loads every habit ordered by time with a direct Room cursor. On the main thread it then
     * starts one task per habit, numbered from 1: a DayFillTask in mode 2, a YearHistoryTask in
     * any other mode.
     */
    public class HabitLoadTask extends AsyncTask<Integer, Void, List<Habits>> {
        public int mode;

        @Override
        public List<Habits> doInBackground(Integer... flag) {
            // The mode is kept in a field because onPostExecute receives only the list.
            mode = flag[0];
            HabitDaoImpl habitDao = (HabitDaoImpl) RoomDataBase.getInstance(ActivitySplash.this).habitDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM habit_table ORDER by time ASC", 0);
            habitDao.__db.assertNotSuspendingTransaction();
            Cursor cursor = androidx.room.util.DBUtil.query(habitDao.__db, query, false, null);
            List<Habits> habitList;
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "habitName");
                int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "habitIcon");
                int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "habitColor");
                int goalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mGoal");
                int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "positionId");
                int totalCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalCompleted");
                int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mUnit");
                int unitTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mUnitType");
                int lastUnitTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mLastUnitType");
                int targetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mTarget");
                // The list is sized to the row count and filled row by row, with each habit's id
                // assigned to its field after construction.
                habitList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String habitName = cursor.getString(nameIndex);
                    int habitIcon = cursor.getInt(iconIndex);
                    int habitColor = cursor.getInt(colorIndex);
                    int goal = cursor.getInt(goalIndex);
                    String time = cursor.getString(timeIndex);
                    int positionId = cursor.getInt(positionIndex);
                    int totalCompleted = cursor.getInt(totalCompletedIndex);
                    String unit = cursor.getString(unitIndex);
                    String unitType = cursor.getString(unitTypeIndex);
                    String lastUnitType = cursor.getString(lastUnitTypeIndex);
                    String target = cursor.getString(targetIndex);
                    Habits habit = new Habits(habitName, habitIcon, habitColor, goal, time, positionId,
                            unit, unitType, lastUnitType, target, totalCompleted);
                    habit.id = cursor.getInt(idIndex);
                    habitList.add(habit);
                }
            } finally {
                cursor.close();
                query.release();
            }
            return habitList;
        }

        @Override
        public void onPostExecute(List<Habits> habits) {
            super.onPostExecute(habits);
            // habitCount and taskCounter are reset for the stage being started. With 3 habits the
            // tasks get indexes 1, 2 and 3, and only task 3 can move on.
            habitCount = habits.size();
            taskCounter = 0;
            // An empty habit table leaves nothing to fill, so the splash finishes right away.
            if (habits.isEmpty()) {
                finishSplash(ActivitySplash.this);
            } else {
                if (mode == 2) {
                    for (int i = 0; i < habits.size(); i++) {
                        taskCounter++;
                        dayFillTask = new ActivitySplash.DayFillTask(taskCounter, habits.get(i).getId(), habits.get(i));
                        dayFillTask.execute();
                    }
                } else {
                    for (int i = 0; i < habits.size(); i++) {
                        taskCounter++;
                        yearHistoryTask = new YearHistoryTask(habits.get(i).getId(),habits.get(i), taskCounter);
                        yearHistoryTask.execute();
                    }
                }
            }
        }
    }

}
