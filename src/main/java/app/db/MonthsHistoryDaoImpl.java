package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import k.q.b_2;
import k.q.c_2;
import k.q.i_2;
import k.s.a.f.f_2;

public final class MonthsHistoryDaoImpl implements MonthsHistoryDao {
    public final i_2 database;

    public final c_2<MonthsHistoryEntry> insertionAdapter;

    public final b_2<MonthsHistoryEntry> updateAdapter;

    public MonthsHistoryDaoImpl(i_2 database) {
        this.database = database;
        insertionAdapter = new c_2<MonthsHistoryEntry>(database) {
            @Override
            public String c() {
                return "INSERT OR ABORT INTO `MonthsHistory` (`id`,`habitId`,`month`,`year`,`mTotalGoals`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void e(f_2 statement,
                          MonthsHistoryEntry entity) {
                statement.b.bindLong(1, entity.id);
                statement.b.bindLong(2, entity.habitId);
                if (entity.month == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, entity.month);
                }
                if (entity.year == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, entity.year);
                }
                statement.b.bindLong(5, entity.totalGoals);
            }
        };
        new AtomicBoolean(false);
        updateAdapter = new b_2<MonthsHistoryEntry>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `MonthsHistory` SET `id` = ?,`habitId` = ?,`month` = ?,`year` = ?,`mTotalGoals` = ? WHERE `id` = ?";
            }

            @Override
            public void e(f_2 statement,
                          MonthsHistoryEntry entity) {
                statement.b.bindLong(1, entity.id);
                statement.b.bindLong(2, entity.habitId);
                if (entity.month == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, entity.month);
                }
                if (entity.year == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, entity.year);
                }
                statement.b.bindLong(5, entity.totalGoals);
                statement.b.bindLong(6, entity.id);
            }
        };


    }

}
