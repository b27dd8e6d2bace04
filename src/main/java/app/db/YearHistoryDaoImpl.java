package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class YearHistoryDaoImpl implements YearHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<YearHistory> __insertionAdapterOfYearHistory;

  public YearHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYearHistory = new EntityInsertionAdapter<YearHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so that SQLite generates the key. A nonzero id, for
        // example 5, is stored as 5, and OR ABORT makes an insert with an id that already exists
        // fail.
        return "INSERT OR ABORT INTO `YearsHistory` (`id`,`habitId`,`year`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YearHistory value) {
        // Bind indices follow the column list: 1 is id, 2 is habitId, 3 is year.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.habitId);
        if (value.year == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.year);
        }
      }
    };
    // Unused lock objects
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }
}
