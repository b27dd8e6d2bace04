/*
 * Builds the insert and update adapters for MonthsHistory rows. Each binds a MonthsHistoryEntry's
 * fields to placeholders in column order, and totalGoals is stored in the mTotalGoals column.
 */
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MonthsHistoryDaoImpl implements MonthsHistoryDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<MonthsHistoryEntry> __insertionAdapterOfMonthsHistoryEntry;

    public final EntityDeletionOrUpdateAdapter<MonthsHistoryEntry> __updateAdapterOfMonthsHistoryEntry;

    public MonthsHistoryDaoImpl(RoomDatabase database) {
        this.__db = database;
        __insertionAdapterOfMonthsHistoryEntry = new EntityInsertionAdapter<MonthsHistoryEntry>(database) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT fails the statement on a conflict rather than replacing, unlike
                // the History insert. nullif(?, 0) stores NULL for an id of 0.
                return "INSERT OR ABORT INTO `MonthsHistory` (`id`,`habitId`,`month`,`year`,`mTotalGoals`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                          MonthsHistoryEntry entity) {
                // Placeholders 1 to 5 follow the column list: id, habitId, month, year,
                // mTotalGoals. A null month or year binds SQL NULL.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.habitId);
                if (entity.month == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.month);
                }
                if (entity.year == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.year);
                }
                statement.bindLong(5, entity.totalGoals);
            }
        };
        __updateAdapterOfMonthsHistoryEntry = new EntityDeletionOrUpdateAdapter<MonthsHistoryEntry>(database) {
            @Override
            public String createQuery() {
                // There are five SET placeholders plus a sixth for WHERE id. Both take entity.id,
                // so the row keeps its id, and an unmatched id changes nothing.
                return "UPDATE OR ABORT `MonthsHistory` SET `id` = ?,`habitId` = ?,`month` = ?,`year` = ?,`mTotalGoals` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                          MonthsHistoryEntry entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.habitId);
                if (entity.month == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.month);
                }
                if (entity.year == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.year);
                }
                statement.bindLong(5, entity.totalGoals);
                // This is the last bind, for the WHERE clause.
                statement.bindLong(6, entity.id);
            }
        };


    }

}
