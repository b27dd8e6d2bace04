/*
 * Gives callers access to the habit table by casting the DAO to HabitDaoImpl and running its Room
 * queries and adapters directly. The Application constructor builds a live list of all habits
 * ordered by position. The Context-and-id constructor loads one habit into the habit field on the
 * calling thread. The three nested tasks each insert, update or delete one Habits row inside a
 * transaction on an AsyncTask background thread. Which public fields get filled depends on the
 * constructor used.
 */
package app.db;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;

public class HabitRepository {

    /**
     * Set by both constructors; the nested tasks cast whatever DAO they receive to HabitDaoImpl,
     * so it must be that class.
     */
    public HabitDao habitDao;
    /**
     * Set only by the Application constructor and stays null after the Context-and-id constructor.
     */
    public LiveData<List<Habits>> allHabits;
    /**
     * Set only by the Context-and-id constructor, and stays null when no row has the requested id.
     */
    public Habits habit;

    public HabitRepository(Application application) {
        RoomDataBase db = RoomDataBase.getInstance(application);
        // Assigns the field and keeps a cast copy in one step; the cast throws ClassCastException
        // if the database returns another HabitDao implementation.
        HabitDaoImpl habitDaoImpl = (HabitDaoImpl) (habitDao = db.habitDao());
        // Acquired once with no arguments and passed to HabitListQuery, not released here, so it
        // stays available each time the live query reruns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM habit_table ORDER by positionId ASC", 0);
        // Live list that is re-queried whenever habit_table changes
        allHabits = habitDaoImpl.__db.getInvalidationTracker().createLiveData(new String[]{"habit_table"}, false, new HabitListQuery(habitDaoImpl, query));
    }

    /**
     * Runs the query on the calling thread and blocks until the row has been read.
     */
    public HabitRepository(Context context, int id) {
        RoomDataBase db = RoomDataBase.getInstance(context);
        HabitDaoImpl habitDaoImpl = (HabitDaoImpl) (habitDao = db.habitDao());
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM habit_table WHERE id=?", 1);
        query.bindLong(1, id);
        habitDaoImpl.__db.assertNotSuspendingTransaction();
        Habits result = null;
        Cursor cursor = DBUtil.query(habitDaoImpl.__db, query, false, null);
        try {
            // Column indexes are resolved before checking for a row, so a table lacking any of
            // these columns throws even when no row has the id.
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
            // Only the first row is read; with no match, result stays null and so does habit.
            if (cursor.moveToFirst()) {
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
                // The constructor takes totalCompleted last, after target, although it was read
                // earlier; the generated id is not a constructor argument and is set separately.
                result = new Habits(habitName, habitIcon, habitColor, goal, time, positionId, unit, unitType, lastUnitType, target, totalCompleted);
                result.id = cursor.getInt(idIndex);
            }
        } finally {
            // Runs on success or exception, closing the cursor and returning the query object to
            // Room's pool.
            cursor.close();
            query.release();
        }
        habit = result;
    }

    public static class InsertHabitTask extends AsyncTask<Habits, Void, Void> {
        public HabitDao habitDao;

        public InsertHabitTask(HabitDao dao) {
            habitDao = dao;
        }

        @Override
        public Void doInBackground(Habits... params) {
            // Only the first argument is written; further ones are ignored and an empty call
            // throws ArrayIndexOutOfBoundsException.
            Habits habit = params[0];
            HabitDaoImpl habitDaoImpl = (HabitDaoImpl) habitDao;
            habitDaoImpl.__db.assertNotSuspendingTransaction();
            // setTransactionSuccessful must run before endTransaction for the insert to commit; if
            // the insert throws, endTransaction runs without it and the write is rolled back.
            habitDaoImpl.__db.beginTransaction();
            try {
                habitDaoImpl.__insertionAdapterOfHabits.insert(habit);
                habitDaoImpl.__db.setTransactionSuccessful();
            } finally {
                habitDaoImpl.__db.endTransaction();
            }
            return null;
        }
    }

    public static class UpdateHabitTask extends AsyncTask<Habits, Void, Void> {

        public HabitDao habitDao;

        public UpdateHabitTask(HabitDao habitDao) {
            this.habitDao = habitDao;
        }

        @Override
        public Void doInBackground(Habits... habits) {
            Habits habit = habits[0];
            HabitDaoImpl habitDaoImpl = (HabitDaoImpl) habitDao;
            habitDaoImpl.__db.assertNotSuspendingTransaction();
            habitDaoImpl.__db.beginTransaction();
            try {
                // The update adapter finds the row by primary key, so habit.id must hold the id of
                // a stored row, otherwise nothing changes.
                habitDaoImpl.__updateAdapterOfHabits.handle(habit);
                habitDaoImpl.__db.setTransactionSuccessful();
            } finally {
                habitDaoImpl.__db.endTransaction();
            }
            return null;
        }
    }
    public static class DeleteHabitTask extends AsyncTask<Habits, Void, Void> {
        public HabitDao habitDao;

        public DeleteHabitTask(HabitDao dao) {
            habitDao = dao;
        }

        @Override
        public Void doInBackground(Habits... params) {
            Habits habit = params[0];
            HabitDaoImpl habitDaoImpl = (HabitDaoImpl) habitDao;
            habitDaoImpl.__db.assertNotSuspendingTransaction();
            habitDaoImpl.__db.beginTransaction();
            try {
                // Deletes by primary key like the update task, so a habit object without its
                // stored id removes nothing.
                habitDaoImpl.__deletionAdapterOfHabits.handle(habit);
                habitDaoImpl.__db.setTransactionSuccessful();
            } finally {
                habitDaoImpl.__db.endTransaction();
            }
            return null;
        }
    }
}
