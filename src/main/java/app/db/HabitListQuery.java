/*
 * Runs a prepared Room query against the habit database and turns every returned row into a Habits
 * object, returned in cursor order. It looks up all twelve column indices once, then walks the
 * cursor row by row. The cursor is closed in a finally block, so an exception while reading still
 * frees it. The query object is released only from finalize.
 */
package app.db;

import QuaviRel.Habits;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class HabitListQuery implements Callable<List<Habits>> {

    public final RoomSQLiteQuery query;

    public final HabitDaoImpl daoImpl;

    public HabitListQuery(HabitDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    /**
     * finalize runs only when the collector reclaims this object. Until then the query stays
     * usable for repeated calls to call(), and its release time is not fixed.
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public List<Habits> call() {
        // Passing false asks DBUtil not to copy the cursor, and null passes no cancellation
        // signal.
        final Cursor cursor = DBUtil.query(daoImpl.
                __db, query, false, null);

        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column, so the
            // select must return all twelve of these columns.
            final int cursorColumnIndexOrThrowId = CursorUtil.getColumnIndexOrThrow(cursor,
                    "id");

            final int cursorColumnIndexOrThrowHabitName = CursorUtil.getColumnIndexOrThrow(cursor,
                    "habitName");

            final int cursorColumnIndexOrThrowHabitIcon = CursorUtil.getColumnIndexOrThrow(cursor,
                    "habitIcon");

            final int cursorColumnIndexOrThrowHabitColor = CursorUtil.getColumnIndexOrThrow(cursor,
                    "habitColor");

            final int cursorColumnIndexOrThrowMGoal = CursorUtil.getColumnIndexOrThrow(cursor,
                    "mGoal");

            final int cursorColumnIndexOrThrowTime = CursorUtil.getColumnIndexOrThrow(cursor,
                    "time");

            final int cursorColumnIndexOrThrowPositionId = CursorUtil.getColumnIndexOrThrow(cursor,
                    "positionId");

            final int cursorColumnIndexOrThrowTotalCompleted = CursorUtil.getColumnIndexOrThrow(cursor,
                    "totalCompleted");

            final int cursorColumnIndexOrThrowMUnit = CursorUtil.getColumnIndexOrThrow(cursor,
                    "mUnit");

            final int cursorColumnIndexOrThrowMUnitType = CursorUtil.getColumnIndexOrThrow(cursor,
                    "mUnitType");

            final int cursorColumnIndexOrThrowMLastUnitType = CursorUtil.getColumnIndexOrThrow(cursor,
                    "mLastUnitType");

            final int cursorColumnIndexOrThrowMTarget = CursorUtil.getColumnIndexOrThrow(cursor,
                    "mTarget");

            // getCount only presizes the list; rows are still added one by one below.
            final List<Habits> _result = new ArrayList<Habits>(cursor.
                    getCount());

            // moveToNext starts before the first row, so an empty result skips the loop and
            // returns an empty list.
            while (cursor.moveToNext()) {
                final Habits _item;
                final int _tmpHabitIcon;
                final int _tmpHabitColor;
                final int _tmpMGoal;
                final int _tmpPositionId;
                final int _tmpTotalCompleted;

                final String _tmpHabitName;
                _tmpHabitName = cursor.getString(cursorColumnIndexOrThrowHabitName);

                _tmpHabitIcon = cursor.getInt(cursorColumnIndexOrThrowHabitIcon);

                _tmpHabitColor = cursor.getInt(cursorColumnIndexOrThrowHabitColor);

                _tmpMGoal = cursor.getInt(cursorColumnIndexOrThrowMGoal);

                final String _tmpTime;
                _tmpTime = cursor.getString(cursorColumnIndexOrThrowTime);

                _tmpPositionId = cursor.getInt(cursorColumnIndexOrThrowPositionId);

                _tmpTotalCompleted = cursor.getInt(cursorColumnIndexOrThrowTotalCompleted);

                final String _tmpMUnit;
                _tmpMUnit = cursor.getString(cursorColumnIndexOrThrowMUnit);

                final String _tmpMUnitType;
                _tmpMUnitType = cursor.getString(cursorColumnIndexOrThrowMUnitType);

                final String _tmpMLastUnitType;
                _tmpMLastUnitType = cursor.getString(cursorColumnIndexOrThrowMLastUnitType);

                final String _tmpMTarget;
                _tmpMTarget = cursor.getString(cursorColumnIndexOrThrowMTarget);

                // The constructor takes totalCompleted last, not in column order, and has no id
                // parameter; keep this argument order in step with Habits.
                _item = new Habits(_tmpHabitName
                        , _tmpHabitIcon, _tmpHabitColor
                        , _tmpMGoal, _tmpTime, _tmpPositionId,
                        _tmpMUnit, _tmpMUnitType, _tmpMLastUnitType,
                        _tmpMTarget, _tmpTotalCompleted);
                // id is set after construction because the constructor does not accept it.
                _item.id = cursor.getInt
                        (cursorColumnIndexOrThrowId);

                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }
}
