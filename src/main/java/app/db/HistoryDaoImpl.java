package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import k.q.b_2;
import k.q.c_2;
import k.q.i_2;
import k.s.a.f.f_2;

public final class HistoryDaoImpl implements HistoryDao {

    public final i_2 database;

    public final c_2<HistoryEntry> insertionAdapter;

    public final b_2<HistoryEntry> updateAdapter;

    public HistoryDaoImpl(final i_2 database) {
        this.database = database;
        this.insertionAdapter = new c_2<HistoryEntry>
                (database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `History` (`id`,`habitId`,`date`,`note`,`month`,`year`,`time`,`mCurrentGoal`,`completedOrMarkedTarget`,`isCompleted`,`isNote`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(final f_2 statement, final HistoryEntry entity) {
                statement.b.bindLong(1, entity.id);
                statement.b.bindLong(2, entity.habitId);
                if (entity.date == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, entity.date);
                }
                if (entity.note == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, entity.note);
                }
                if (entity.month == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, entity.month);
                }
                if (entity.year == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindString(6, entity.year);
                }
                statement.b.bindLong(7, entity.time);
                statement.b.bindLong(8, entity.currentGoal);
                if (entity.completedOrMarkedTarget == null) {
                    statement.b.bindNull(9);
                } else {
                    statement.b.bindString(9, entity.completedOrMarkedTarget);
                }
                statement.b.bindLong(10, entity.completed ? 1 : 0);
                statement.b.bindLong(11, entity.isNote ? 1 : 0);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new b_2<HistoryEntry>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `History` SET `id` = ?,`habitId` = ?,`date` = ?,`note` = ?,`month` = ?,`year` = ?,`time` = ?,`mCurrentGoal` = ?,`completedOrMarkedTarget` = ?,`isCompleted` = ?,`isNote` = ? WHERE `id` = ?";
            }

            @Override
            public void e(final f_2 statement,
                          final HistoryEntry entity) {
                statement.b.bindLong(1, entity.id);
                statement.b.bindLong(2, entity.habitId);
                if (entity.date == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, entity.date);
                }
                if (entity.note == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, entity.note);
                }
                if (entity.month == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, entity.month);
                }
                if (entity.year == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindString(6, entity.year);
                }
                statement.b.bindLong(7, entity.time);
                statement.b.bindLong(8, entity.currentGoal);
                if (entity.completedOrMarkedTarget == null) {
                    statement.b.bindNull(9);
                } else {
                    statement.b.bindString(9, entity.completedOrMarkedTarget);
                }
                statement.b.bindLong(10, entity.completed ? 1 : 0);
                statement.b.bindLong(11, entity.isNote ? 1 : 0);
                statement.b.bindLong(12, entity.id);
            }
        };

    }
}
