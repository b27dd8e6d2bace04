/*
 * Builds the insert and update adapters for History rows, mapping each HistoryEntry field to a
 * column by position. Field and column names differ in places: currentGoal goes to mCurrentGoal,
 * and completed goes to isCompleted. No delete adapter is built here.
 */
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryDaoImpl implements HistoryDao {

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<HistoryEntry> __insertionAdapterOfHistoryEntry;

    public final EntityDeletionOrUpdateAdapter<HistoryEntry> __updateAdapterOfHistoryEntry;

    public HistoryDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfHistoryEntry = new EntityInsertionAdapter<HistoryEntry>
                (database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE removes a conflicting row, such as one with the same id, and
                // writes this entry in its place instead of failing. nullif(?, 0) stores NULL
                // rather than 0 for an entry whose id is still 0, as the field-setting constructor
                // leaves it.
                return "INSERT OR REPLACE INTO `History` (`id`,`habitId`,`date`,`note`,`month`,`year`,`time`,`mCurrentGoal`,`completedOrMarkedTarget`,`isCompleted`,`isNote`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final HistoryEntry entity) {
                // Binds follow the column list: 1 is id, 2 habitId, 3 to 6 the date, note, month
                // and year strings, 7 time, 8 currentGoal, 9 the target text, and 10 and 11 the
                // two flags.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.habitId);
                if (entity.date == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.date);
                }
                if (entity.note == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.note);
                }
                if (entity.month == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.month);
                }
                if (entity.year == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.year);
                }
                // time is a long and is bound without narrowing.
                statement.bindLong(7, entity.time);
                statement.bindLong(8, entity.currentGoal);
                if (entity.completedOrMarkedTarget == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.completedOrMarkedTarget);
                }
                // Booleans are stored as 1 or 0; for example, completed true and isNote false bind
                // 1 and 0.
                statement.bindLong(10, entity.completed ? 1 : 0);
                statement.bindLong(11, entity.isNote ? 1 : 0);
            }
        };
        this.__updateAdapterOfHistoryEntry = new EntityDeletionOrUpdateAdapter<HistoryEntry>(database) {
            @Override
            public String createQuery() {
                // There are eleven SET placeholders and a twelfth for WHERE id. Both take
                // entity.id, so the id itself stays as it was.
                return "UPDATE OR ABORT `History` SET `id` = ?,`habitId` = ?,`date` = ?,`note` = ?,`month` = ?,`year` = ?,`time` = ?,`mCurrentGoal` = ?,`completedOrMarkedTarget` = ?,`isCompleted` = ?,`isNote` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final HistoryEntry entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.habitId);
                if (entity.date == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.date);
                }
                if (entity.note == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.note);
                }
                if (entity.month == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.month);
                }
                if (entity.year == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.year);
                }
                statement.bindLong(7, entity.time);
                statement.bindLong(8, entity.currentGoal);
                if (entity.completedOrMarkedTarget == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.completedOrMarkedTarget);
                }
                statement.bindLong(10, entity.completed ? 1 : 0);
                statement.bindLong(11, entity.isNote ? 1 : 0);
                // This must stay the last bind to match the WHERE placeholder.
                statement.bindLong(12, entity.id);
            }
        };

    }
}
