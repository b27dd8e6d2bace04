/*
 * Builds the statement adapters for habit_table rows: insert, delete by id and full-row update.
 * Each adapter pairs a SQL string with a bind method that fills its placeholders from a Habits
 * object. The database and the adapters are public fields, and HabitListQuery reads __db to run
 * its selects.
 */
package app.db;

import QuaviRel.Habits;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HabitDaoImpl implements HabitDao {

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Habits> __insertionAdapterOfHabits;

    public final EntityDeletionOrUpdateAdapter<Habits> __deletionAdapterOfHabits;

    public final EntityDeletionOrUpdateAdapter<Habits> __updateAdapterOfHabits;

    public HabitDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfHabits = new EntityInsertionAdapter<Habits>
                (database) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT stops the statement on a constraint conflict and undoes its
                // changes. nullif(?, 0) turns an id of 0 into NULL, so a Habits whose id is still
                // 0 doesn't store 0 as its id.
                return "INSERT OR ABORT INTO `habit_table` (`id`,`habitName`,`habitIcon`,`habitColor`,`mGoal`,`time`,`positionId`,`totalCompleted`,`mUnit`,`mUnitType`,`mLastUnitType`,`mTarget`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final Habits entity) {
                // Placeholders are 1-based and follow the column list in createQuery. Reordering
                // either side without the other writes values into the wrong columns.
                statement.bindLong(1, entity.id);
                // Nullable String fields bind SQL NULL explicitly, while int fields widen to long
                // for bindLong.
                if (entity.habitName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.habitName);
                }
                statement.bindLong(3, entity.habitIcon);
                statement.bindLong(4, entity.habitColor);
                statement.bindLong(5, entity.mGoal);
                if (entity.time == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.time);
                }
                statement.bindLong(7, entity.positionId);
                statement.bindLong(8, entity.totalCompleted);
                if (entity.mUnit == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.mUnit);
                }
                if (entity.mUnitType == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.mUnitType);
                }
                if (entity.mLastUnitType == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.mLastUnitType);
                }
                if (entity.mTarget == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.mTarget);
                }
            }
        };
        this.__deletionAdapterOfHabits = new EntityDeletionOrUpdateAdapter<Habits>
                (database) {
            @Override
            public String createQuery() {
                // Deletion matches on id alone, so only the id is bound and the other fields are
                // ignored.
                return "DELETE FROM `habit_table` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final Habits entity) {
                statement.bindLong(1, entity.id);
            }
        };
        // This bind block writes columns 1 to 12 exactly as the insert block does, so a new column
        // has to be added to both.
        this.__updateAdapterOfHabits = new EntityDeletionOrUpdateAdapter<Habits>
                (database) {
            @Override
            public String createQuery() {
                // There are twelve SET placeholders plus a thirteenth for WHERE id. Both take
                // entity.id, so the row's id never changes, and a Habits whose id matches no row
                // updates nothing.
                return "UPDATE OR ABORT `habit_table` SET `id` = ?,`habitName` = ?,`habitIcon` = ?,`habitColor` = ?,`mGoal` = ?,`time` = ?,`positionId` = ?,`totalCompleted` = ?,`mUnit` = ?,`mUnitType` = ?,`mLastUnitType` = ?,`mTarget` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final Habits entity) {
                statement.bindLong(1, entity.id);
                if (entity.habitName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.habitName);
                }
                statement.bindLong(3, entity.habitIcon);
                statement.bindLong(4, entity.habitColor);
                statement.bindLong(5, entity.mGoal);
                if (entity.time == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.time);
                }
                statement.bindLong(7, entity.positionId);
                statement.bindLong(8, entity.totalCompleted);
                if (entity.mUnit == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.mUnit);
                }
                if (entity.mUnitType == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.mUnitType);
                }
                if (entity.mLastUnitType == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.mLastUnitType);
                }
                if (entity.mTarget == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.mTarget);
                }
                // This is the WHERE binding; it must stay last to match the final placeholder.
                statement.bindLong(13, entity.id);
            }
        };

    }
}
