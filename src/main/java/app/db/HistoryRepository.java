/*
 * Reads and writes one habit's history rows by casting the DAO to HistoryDaoImpl and copying each
 * cursor row into a HistoryEntry. The constructor used decides what is loaded. The (HabitId,
 * context) constructor fetches the newest entry into lastHistory. The (context, HabitId, week)
 * constructor fetches up to seven or five newest entries into historyList, and the context-only
 * constructor just holds the DAO for later calls. getHistoryForMonth reads a habit's entries for
 * one year and month and also stores them in historyList. All reads block the caller's thread,
 * while the two nested tasks insert or update one entry in a transaction on an AsyncTask
 * background thread.
 */
package app.db;

import QuaviRel.RoomDataBase;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryRepository {

    /**
     * Set by every constructor; the nested tasks cast whatever DAO they receive to HistoryDaoImpl.
     */
    public HistoryDao historyDao;
    /**
     * Filled by the week constructor and replaced by each getHistoryForMonth call; entries are
     * newest first.
     */
    public List<HistoryEntry> historyList;
    /**
     * Set only by the (HabitId, context) constructor, and null when the habit has no history.
     */
    public HistoryEntry lastHistory;

    public HistoryRepository(int HabitId, Context context) {
        RoomDataBase db = RoomDataBase.getInstance(context);
        HistoryDaoImpl historyDaoImpl = (HistoryDaoImpl) (historyDao = db.historyDao());
        // Ordering by time descending with limit 1 picks the newest entry: for rows with time 100,
        // 250 and 180 it returns the one with 250.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE habitId=? ORDER by time DESC limit 1", 1);
        query.bindLong(1, HabitId);
        historyDaoImpl.__db.assertNotSuspendingTransaction();
        HistoryEntry result = null;
        Cursor cursor = DBUtil.query(historyDaoImpl.__db, query, false, null);
        try {
            // All indexes are resolved first, so a missing column throws before any row is read,
            // even for an empty result.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int habitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "habitId");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int currentGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mCurrentGoal");
            int targetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completedOrMarkedTarget");
            int isCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
            int isNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNote");
            if (cursor.moveToFirst()) {
                int entryHabitId = cursor.getInt(habitIdIndex);
                String date = cursor.getString(dateIndex);
                String note = cursor.getString(noteIndex);
                String month = cursor.getString(monthIndex);
                String year = cursor.getString(yearIndex);
                // time is read with getLong, so values beyond the int range are kept intact.
                long time = cursor.getLong(timeIndex);
                int currentGoal = cursor.getInt(currentGoalIndex);
                String completedOrMarkedTarget = cursor.getString(targetIndex);
                // Booleans are stored as integers: any nonzero value reads as true, 0 as false.
                boolean isCompleted = cursor.getInt(isCompletedIndex) != 0;
                boolean isNote = cursor.getInt(isNoteIndex) != 0;
                // The constructor order differs from the column order, with isCompleted and isNote
                // before currentGoal and time; id is not a constructor argument and is set
                // afterwards.
                result = new HistoryEntry(entryHabitId, date, note, month, year, isCompleted, isNote, currentGoal, time, completedOrMarkedTarget);
                result.id = cursor.getInt(idIndex);
            }
        } finally {
            cursor.close();
            query.release();
        }
        lastHistory = result;

    }

    /**
     * week only selects the row limit: exactly 7 loads the seven newest entries, and any other
     * value, for example 3 or 0, loads five.
     */
    public HistoryRepository(Context context, int HabitId, int week) {
        RoomDataBase db = RoomDataBase.getInstance(context);
        historyDao = db.historyDao();
        // The two branches differ only in the LIMIT value, and both assign historyList.
        if (week == 7) {
            HistoryDaoImpl historyDaoImpl = (HistoryDaoImpl) historyDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE habitId=? ORDER by time DESC limit 7", 1);
            query.bindLong(1, HabitId);
            historyDaoImpl.__db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(historyDaoImpl.__db, query, false, null);
            ArrayList<HistoryEntry> list;
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int habitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "habitId");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
                int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                int currentGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mCurrentGoal");
                int targetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completedOrMarkedTarget");
                int isCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
                int isNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNote");
                // Presized to the row count, at most 7 here; the cursor starts before the first
                // row, so moveToNext visits each row once, and an empty result gives an empty,
                // non-null list.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    int entryHabitId = cursor.getInt(habitIdIndex);
                    String date = cursor.getString(dateIndex);
                    String note = cursor.getString(noteIndex);
                    String month = cursor.getString(monthIndex);
                    String year = cursor.getString(yearIndex);
                    long time = cursor.getLong(timeIndex);
                    int currentGoal = cursor.getInt(currentGoalIndex);
                    String completedOrMarkedTarget = cursor.getString(targetIndex);
                    boolean isCompleted = cursor.getInt(isCompletedIndex) != 0;
                    boolean isNote = cursor.getInt(isNoteIndex) != 0;
                    HistoryEntry entry = new HistoryEntry(entryHabitId, date, note, month, year, isCompleted, isNote, currentGoal, time, completedOrMarkedTarget);
                    entry.id = cursor.getInt(idIndex);
                    list.add(entry);
                }
            } finally {
                cursor.close();
                query.release();
            }
            historyList = list;
        } else {
            HistoryDaoImpl historyDaoImpl = (HistoryDaoImpl) historyDao;
            // Same read as the branch above, with LIMIT 5.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE habitId=? ORDER by time DESC limit 5", 1);
            query.bindLong(1, HabitId);
            historyDaoImpl.__db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(historyDaoImpl.__db, query, false, null);
            ArrayList<HistoryEntry> list;
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int habitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "habitId");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
                int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                int currentGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mCurrentGoal");
                int targetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completedOrMarkedTarget");
                int isCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
                int isNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNote");
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    int entryHabitId = cursor.getInt(habitIdIndex);
                    String date = cursor.getString(dateIndex);
                    String note = cursor.getString(noteIndex);
                    String month = cursor.getString(monthIndex);
                    String year = cursor.getString(yearIndex);
                    long time = cursor.getLong(timeIndex);
                    int currentGoal = cursor.getInt(currentGoalIndex);
                    String completedOrMarkedTarget = cursor.getString(targetIndex);
                    boolean isCompleted = cursor.getInt(isCompletedIndex) != 0;
                    boolean isNote = cursor.getInt(isNoteIndex) != 0;
                    HistoryEntry entry = new HistoryEntry(entryHabitId, date, note, month, year, isCompleted, isNote, currentGoal, time, completedOrMarkedTarget);
                    entry.id = cursor.getInt(idIndex);
                    list.add(entry);
                }
            } finally {
                cursor.close();
                query.release();
            }
            historyList = list;
        }
    }

    /**
     * Sets up only the DAO; lastHistory and historyList stay null until getHistoryForMonth is
     * called.
     */
    public HistoryRepository(Context context) {
        RoomDataBase db = RoomDataBase.getInstance(context);
        historyDao = db.historyDao();
    }

    /**
     * Returns the habit's entries whose year and month strings match, newest first, blocking the
     * calling thread during the query.
     */
    public List<HistoryEntry> getHistoryForMonth(int HabitId, String year, String month) {
        HistoryDaoImpl historyDaoImpl = (HistoryDaoImpl) historyDao;
        // Placeholders are bound in this order: habit id, year, month.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE habitId=? AND year=? AND month=? ORDER by time DESC", 3);
        query.bindLong(1, HabitId);
        // A null year or month is bound as SQL NULL, and since year=NULL is never true in SQL, the
        // result is then an empty list.
        if (year == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, year);
        }
        if (month == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, month);
        }
        historyDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(historyDaoImpl.__db, query, false, null);
        ArrayList<HistoryEntry> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int habitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "habitId");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int currentGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mCurrentGoal");
            int targetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completedOrMarkedTarget");
            int isCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
            int isNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNote");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int entryHabitId = cursor.getInt(habitIdIndex);
                String date = cursor.getString(dateIndex);
                String note = cursor.getString(noteIndex);
                // Named entryMonth and entryYear because Java does not allow a local variable with
                // the same name as the month and year parameters.
                String entryMonth = cursor.getString(monthIndex);
                String entryYear = cursor.getString(yearIndex);
                long time = cursor.getLong(timeIndex);
                int currentGoal = cursor.getInt(currentGoalIndex);
                String completedOrMarkedTarget = cursor.getString(targetIndex);
                boolean isCompleted = cursor.getInt(isCompletedIndex) != 0;
                boolean isNote = cursor.getInt(isNoteIndex) != 0;
                HistoryEntry entry = new HistoryEntry(entryHabitId, date, note, entryMonth, entryYear, isCompleted, isNote, currentGoal, time, completedOrMarkedTarget);
                entry.id = cursor.getInt(idIndex);
                list.add(entry);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Side effect: replaces whatever list the constructor or an earlier call stored.
        historyList = list;
        return list;
    }

    /**
     * Each run inserts one entry in a transaction that rolls back if the insert throws.
     */
    public static class InsertHistoryTask extends AsyncTask<HistoryEntry, Void, Void> {
        public HistoryDao historyDao;

        public InsertHistoryTask(HistoryDao dao) {
            historyDao = dao;
        }

        @Override
        public Void doInBackground(HistoryEntry... params) {
            // Only params[0] is used; extra arguments are ignored and an empty call throws
            // ArrayIndexOutOfBoundsException.
            HistoryEntry entry = params[0];
            HistoryDaoImpl historyDaoImpl = (HistoryDaoImpl) historyDao;
            historyDaoImpl.__db.assertNotSuspendingTransaction();
            historyDaoImpl.__db.beginTransaction();
            try {
                historyDaoImpl.__insertionAdapterOfHistoryEntry.insert(entry);
                historyDaoImpl.__db.setTransactionSuccessful();
            } finally {
                historyDaoImpl.__db.endTransaction();
            }
            return null;
        }
    }

    /**
     * Updates one stored entry matched by primary key, so the entry passed in must carry the id
     * read back from the table.
     */
    public static class UpdateHistoryTask extends AsyncTask<HistoryEntry, Void, Void> {

        public HistoryDao historyDao;

        public UpdateHistoryTask(HistoryDao habitDao) {
            this.historyDao = habitDao;
        }

        @Override
        public Void doInBackground(HistoryEntry... habits) {
            HistoryEntry entry = habits[0];
            HistoryDaoImpl historyDaoImpl = (HistoryDaoImpl) historyDao;
            historyDaoImpl.__db.assertNotSuspendingTransaction();
            historyDaoImpl.__db.beginTransaction();
            try {
                // If no row has that id, the update changes nothing and raises no error.
                historyDaoImpl.__updateAdapterOfHistoryEntry.handle(entry);
                historyDaoImpl.__db.setTransactionSuccessful();
            } finally {
                historyDaoImpl.__db.endTransaction();
            }
            return null;
        }
    }
}
