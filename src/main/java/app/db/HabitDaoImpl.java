package app.db;

import QuaviRel.Habits;

import k.q.b_2;
import k.q.c_2;
import k.q.i_2;
import k.s.a.f.f_2;

public final class HabitDaoImpl implements HabitDao {

    public final i_2 database;

    public final c_2<Habits> insertionAdapter;

    public final b_2<Habits> deletionAdapter;

    public final b_2<Habits> updateAdapter;

    public HabitDaoImpl(final i_2 database) {
        this.database = database;
        this.insertionAdapter = new c_2<Habits>
                (database) {
            @Override
            public String c() {
                return "INSERT OR ABORT INTO `habit_table` (`id`,`habitName`,`habitIcon`,`habitColor`,`mGoal`,`time`,`positionId`,`totalCompleted`,`mUnit`,`mUnitType`,`mLastUnitType`,`mTarget`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(final f_2 statement,
                          final Habits entity) {
                statement.b.bindLong(1, entity.id);
                if (entity.habitName == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, entity.habitName);
                }
                statement.b.bindLong(3, entity.habitIcon);
                statement.b.bindLong(4, entity.habitColor);
                statement.b.bindLong(5, entity.mGoal);
                if (entity.time == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindString(6, entity.time);
                }
                statement.b.bindLong(7, entity.positionId);
                statement.b.bindLong(8, entity.totalCompleted);
                if (entity.mUnit == null) {
                    statement.b.bindNull(9);
                } else {
                    statement.b.bindString(9, entity.mUnit);
                }
                if (entity.mUnitType == null) {
                    statement.b.bindNull(10);
                } else {
                    statement.b.bindString(10, entity.mUnitType);
                }
                if (entity.mLastUnitType == null) {
                    statement.b.bindNull(11);
                } else {
                    statement.b.bindString(11, entity.mLastUnitType);
                }
                if (entity.mTarget == null) {
                    statement.b.bindNull(12);
                } else {
                    statement.b.bindString(12, entity.mTarget);
                }
            }
        };
        this.deletionAdapter = new b_2<Habits>
                (database) {
            @Override
            public String c() {
                return "DELETE FROM `habit_table` WHERE `id` = ?";
            }

            @Override
            public void e(final f_2 statement,
                          final Habits entity) {
                statement.b.bindLong(1, entity.id);
            }
        };
        this.updateAdapter = new b_2<Habits>
                (database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `habit_table` SET `id` = ?,`habitName` = ?,`habitIcon` = ?,`habitColor` = ?,`mGoal` = ?,`time` = ?,`positionId` = ?,`totalCompleted` = ?,`mUnit` = ?,`mUnitType` = ?,`mLastUnitType` = ?,`mTarget` = ? WHERE `id` = ?";
            }

            @Override
            public void e(final f_2 statement,
                          final Habits entity) {
                statement.b.bindLong(1, entity.id);
                if (entity.habitName == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, entity.habitName);
                }
                statement.b.bindLong(3, entity.habitIcon);
                statement.b.bindLong(4, entity.habitColor);
                statement.b.bindLong(5, entity.mGoal);
                if (entity.time == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindString(6, entity.time);
                }
                statement.b.bindLong(7, entity.positionId);
                statement.b.bindLong(8, entity.totalCompleted);
                if (entity.mUnit == null) {
                    statement.b.bindNull(9);
                } else {
                    statement.b.bindString(9, entity.mUnit);
                }
                if (entity.mUnitType == null) {
                    statement.b.bindNull(10);
                } else {
                    statement.b.bindString(10, entity.mUnitType);
                }
                if (entity.mLastUnitType == null) {
                    statement.b.bindNull(11);
                } else {
                    statement.b.bindString(11, entity.mLastUnitType);
                }
                if (entity.mTarget == null) {
                    statement.b.bindNull(12);
                } else {
                    statement.b.bindString(12, entity.mTarget);
                }
                statement.b.bindLong(13, entity.id);
            }
        };

    }
}
