package app.db;

import QuaviRel.Habits;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k.h.b.f_2;
import k.q.k_2;
import k.q.q.b_2;

public class HabitListQuery implements Callable {

    public final k_2 query;

    public final HabitDaoImpl daoImpl;

    public HabitListQuery(HabitDaoImpl daoImpl, k_2 query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public void finalize() {
        query.U();
    }

    @Override
    public java.lang.Object call() {
        final Cursor cursor = b_2.a(daoImpl.
                database, query, false, null);

        try {
            final int cursorColumnIndexOrThrowId = f_2.u(cursor,
                    "id");

            final int cursorColumnIndexOrThrowHabitName = f_2.u(cursor,
                    "habitName");

            final int cursorColumnIndexOrThrowHabitIcon = f_2.u(cursor,
                    "habitIcon");

            final int cursorColumnIndexOrThrowHabitColor = f_2.u(cursor,
                    "habitColor");

            final int cursorColumnIndexOrThrowMGoal = f_2.u(cursor,
                    "mGoal");

            final int cursorColumnIndexOrThrowTime = f_2.u(cursor,
                    "time");

            final int cursorColumnIndexOrThrowPositionId = f_2.u(cursor,
                    "positionId");

            final int cursorColumnIndexOrThrowTotalCompleted = f_2.u(cursor,
                    "totalCompleted");

            final int cursorColumnIndexOrThrowMUnit = f_2.u(cursor,
                    "mUnit");

            final int cursorColumnIndexOrThrowMUnitType = f_2.u(cursor,
                    "mUnitType");

            final int cursorColumnIndexOrThrowMLastUnitType = f_2.u(cursor,
                    "mLastUnitType");

            final int cursorColumnIndexOrThrowMTarget = f_2.u(cursor,
                    "mTarget");

            final List<Habits> _result = new ArrayList<Habits>(cursor.
                    getCount());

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

                _item = new Habits(_tmpHabitName
                        , _tmpHabitIcon, _tmpHabitColor
                        , _tmpMGoal, _tmpTime, _tmpPositionId,
                        _tmpMUnit, _tmpMUnitType, _tmpMLastUnitType,
                        _tmpMTarget, _tmpTotalCompleted);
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
