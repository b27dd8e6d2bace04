/*
 * Room DAO implementation for YearsHistory. Its constructor builds an insertion adapter that binds
 * an entity's fields to an INSERT statement, and getYears reads a habit's year strings. Both use
 * the database passed in, and callers such as InsertYearHistoryTask reach the public fields
 * directly.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class YearHistoryDaoImpl implements YearHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<YearHistory> __insertionAdapterOfYearHistory;

  public YearHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYearHistory = new EntityInsertionAdapter<YearHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new id; new YearHistory(5,
        // "2021") has id 0 and gets the next one, while a nonzero id already in the table makes OR
        // ABORT throw.
        return "INSERT OR ABORT INTO `YearsHistory` (`id`,`habitId`,`year`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YearHistory value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.habitId);
        if (value.year == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.year);
        }
      }
    };
  }

  /**
   * The habit's years (its YearsHistory rows), oldest first, as the summary and pixel screens
   * list them in their year spinners.
   */
  public List<String> getYears(int habitId) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
            "SELECT * FROM yearshistory Where habitId=? ORDER by year ASC", 1);
    query.bindLong(1, habitId);
    // The table name is written in lower case here, but SQLite matches table names regardless of
    // case, so this reads YearsHistory.
    Cursor cursor = DBUtil.query(__db, query, false, null);
    List<String> years = new ArrayList<>();
    try {
      int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
      while (cursor.moveToNext()) {
        // year is stored as a string, so ORDER BY year sorts the values as text.
        years.add(cursor.getString(yearIndex));
      }
    } finally {
      cursor.close();
      query.release();
    }
    return years;
  }
}
