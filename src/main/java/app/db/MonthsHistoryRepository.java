/*
 * Reads and writes per-month summary rows, each with a habit id, month, year and goal total, by
 * casting the DAO to MonthsHistoryDaoImpl. getMonthHistory reads one row on the caller's thread
 * and returns it, or null if there is none. The nested tasks insert a new row or update a stored
 * one inside a transaction on an AsyncTask background thread.
 */
package app.db;

import QuaviRel.RoomDataBase;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class MonthsHistoryRepository {

    /**
     * Every method and task casts this to MonthsHistoryDaoImpl, so another implementation fails
     * with ClassCastException.
     */
    public MonthsHistoryDao monthsHistoryDao;

    public MonthsHistoryRepository(Context context) {
        RoomDataBase db = RoomDataBase.getInstance(context);
        monthsHistoryDao = db.monthsHistoryDao();
    }

    /**
     * Blocks the calling thread for the query; returns null when the habit has no row for that
     * year and month.
     */
    public MonthsHistoryEntry getMonthHistory(int HabitId, String year, String month) {
        MonthsHistoryDaoImpl monthsHistoryDaoImpl = (MonthsHistoryDaoImpl) monthsHistoryDao;
        // Placeholders here are year, month, then habitId, unlike the history queries that put
        // habitId first, so bind indexes 1 to 3 follow this order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM monthshistory Where year=? AND month=? AND habitId=?", 3);
        // A null year or month is bound as NULL, which an = comparison never matches, so the
        // method then returns null.
        if (year == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, year);
        }
        if (month == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, month);
        }
        query.bindLong(3, HabitId);
        monthsHistoryDaoImpl.__db.assertNotSuspendingTransaction();
        MonthsHistoryEntry result = null;
        Cursor cursor = DBUtil.query(monthsHistoryDaoImpl.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int habitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "habitId");
            int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int totalGoalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mTotalGoals");
            // With no ORDER BY, if several rows share the same habit, year and month, the query
            // does not fix which one comes first, and only that one is returned.
            if (cursor.moveToFirst()) {
                int entryHabitId = cursor.getInt(habitIdIndex);
                String entryMonth = cursor.getString(monthIndex);
                String entryYear = cursor.getString(yearIndex);
                int totalGoals = cursor.getInt(totalGoalsIndex);
                // id is not a constructor argument, so it is copied in afterwards to keep the
                // row's identity for later updates.
                result = new MonthsHistoryEntry(entryHabitId, entryMonth, entryYear, totalGoals);
                result.id = cursor.getInt(idIndex);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    public static class InsertMonthsHistoryTask extends AsyncTask<MonthsHistoryEntry, Void, Void> {
        public MonthsHistoryDao monthsHistoryDao;

        public InsertMonthsHistoryTask(MonthsHistoryDao dao) {
            monthsHistoryDao = dao;
        }

        @Override
        public Void doInBackground(MonthsHistoryEntry... params) {
            // Only the first argument is written; an empty call throws
            // ArrayIndexOutOfBoundsException.
            MonthsHistoryEntry entry = params[0];
            MonthsHistoryDaoImpl monthsHistoryDaoImpl = (MonthsHistoryDaoImpl) monthsHistoryDao;
            monthsHistoryDaoImpl.__db.assertNotSuspendingTransaction();
            monthsHistoryDaoImpl.__db.beginTransaction();
            try {
                // Runs inside the transaction opened above, so a failed insert is rolled back by
                // endTransaction.
                monthsHistoryDaoImpl.__insertionAdapterOfMonthsHistoryEntry.insert(entry);
                monthsHistoryDaoImpl.__db.setTransactionSuccessful();
            } finally {
                monthsHistoryDaoImpl.__db.endTransaction();
            }
            return null;
        }
    }

    public static class UpdateMonthsHistoryTask extends AsyncTask<MonthsHistoryEntry, Void, Void> {

        public MonthsHistoryDao monthsHistoryDao;

        public UpdateMonthsHistoryTask(MonthsHistoryDao habitDao) {
            this.monthsHistoryDao = habitDao;
        }

        @Override
        public Void doInBackground(MonthsHistoryEntry... habits) {
            MonthsHistoryEntry entry = habits[0];
            MonthsHistoryDaoImpl monthsHistoryDaoImpl = (MonthsHistoryDaoImpl) monthsHistoryDao;
            monthsHistoryDaoImpl.__db.assertNotSuspendingTransaction();
            monthsHistoryDaoImpl.__db.beginTransaction();
            try {
                // Matches the stored row by primary key, so only an entry carrying a stored id,
                // such as one returned by getMonthHistory, changes anything.
                monthsHistoryDaoImpl.__updateAdapterOfMonthsHistoryEntry.handle(entry);
                monthsHistoryDaoImpl.__db.setTransactionSuccessful();
            } finally {
                monthsHistoryDaoImpl.__db.endTransaction();
            }
            return null;
        }
    }

}
