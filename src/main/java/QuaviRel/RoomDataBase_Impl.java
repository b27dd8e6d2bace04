package QuaviRel;

import android.content.Context;

import app.db.HabitDao;
import app.db.HabitDaoImpl;
import app.db.HistoryDao;
import app.db.HistoryDaoImpl;
import app.db.MonthsHistoryDao;
import app.db.MonthsHistoryDaoImpl;
import app.db.YearHistoryDao;
import app.db.YearHistoryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import k.q.j_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDataBase_Impl extends RoomDataBase {
  public volatile HabitDao _habitDao;

  public volatile HistoryDao _historyDao;

  public volatile MonthsHistoryDao _monthsHistoryDao;

  public volatile YearHistoryDao _yearHistoryDao;

  @Override
  public k.s.a.c_2 e(k.q.a_2 configuration) {
    // 3 is the schema version, the target of migration2To3.
    final j_2 _openCallback = new j_2(configuration, new j_2.a_2(3) {
      @Override
      public void a(k.s.a.b_2 _db) {
        final k.s.a.f.a_2 _sqliteDb = (k.s.a.f.a_2) _db;
        // Column DEFAULTs are repeated from the migrations so that a freshly created table and an
        // upgraded one pass the same check.
        _sqliteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `habit_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `habitName` TEXT, `habitIcon` INTEGER NOT NULL, `habitColor` INTEGER NOT NULL, `mGoal` INTEGER NOT NULL, `time` TEXT, `positionId` INTEGER NOT NULL, `totalCompleted` INTEGER NOT NULL DEFAULT 0, `mUnit` TEXT NOT NULL DEFAULT 'None', `mUnitType` TEXT NOT NULL DEFAULT 'None', `mLastUnitType` TEXT NOT NULL DEFAULT 'None', `mTarget` TEXT NOT NULL DEFAULT 'None')");
        // ON DELETE CASCADE removes a habit's History rows with the habit when SQLite foreign keys
        // are enforced.
        _sqliteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `habitId` INTEGER NOT NULL, `date` TEXT, `note` TEXT, `month` TEXT, `year` TEXT, `time` INTEGER NOT NULL, `mCurrentGoal` INTEGER NOT NULL, `completedOrMarkedTarget` TEXT NOT NULL DEFAULT '0', `isCompleted` INTEGER NOT NULL, `isNote` INTEGER NOT NULL, FOREIGN KEY(`habitId`) REFERENCES `habit_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on habitId serves lookups by the foreign key.
        _sqliteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_History_habitId` ON `History` (`habitId`)");
        _sqliteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `MonthsHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `habitId` INTEGER NOT NULL, `month` TEXT, `year` TEXT, `mTotalGoals` INTEGER NOT NULL, FOREIGN KEY(`habitId`) REFERENCES `habit_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _sqliteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_MonthsHistory_habitId` ON `MonthsHistory` (`habitId`)");
        _sqliteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `YearsHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `habitId` INTEGER NOT NULL, `year` TEXT, FOREIGN KEY(`habitId`) REFERENCES `habit_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _sqliteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_YearsHistory_habitId` ON `YearsHistory` (`habitId`)");
        _sqliteDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records which schema this file holds. The hash must stay identical to the one
        // passed to j_2.
        _sqliteDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b76074bd42be26bfb3c495efaa8786ca')");
      }

      @Override
      public j_2.b_2 b(k.s.a.b_2 _db) {
        // Capacity 12 is the column count of habit_table.
        final HashMap<String, k.q.q.c_2.a_2> _columnsHabits = new HashMap<String, k.q.q.c_2.a_2>(12);
        // The third argument is true exactly for NOT NULL columns. The fourth is the primary-key
        // position, 1 for id and 0 for all others.
        _columnsHabits.put("id", new k.q.q.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsHabits.put("habitName", new k.q.q.c_2.a_2("habitName", "TEXT", false, 0, null, 1));
        _columnsHabits.put("habitIcon", new k.q.q.c_2.a_2("habitIcon", "INTEGER", true, 0, null, 1));
        _columnsHabits.put("habitColor", new k.q.q.c_2.a_2("habitColor", "INTEGER", true, 0, null, 1));
        _columnsHabits.put("mGoal", new k.q.q.c_2.a_2("mGoal", "INTEGER", true, 0, null, 1));
        _columnsHabits.put("time", new k.q.q.c_2.a_2("time", "TEXT", false, 0, null, 1));
        _columnsHabits.put("positionId", new k.q.q.c_2.a_2("positionId", "INTEGER", true, 0, null, 1));
        _columnsHabits.put("totalCompleted", new k.q.q.c_2.a_2("totalCompleted", "INTEGER", true, 0, "0", 1));
        // The default is compared as SQL text, so the quotes in "'None'" are required.
        _columnsHabits.put("mUnit", new k.q.q.c_2.a_2("mUnit", "TEXT", true, 0, "'None'", 1));
        _columnsHabits.put("mUnitType", new k.q.q.c_2.a_2("mUnitType", "TEXT", true, 0, "'None'", 1));
        _columnsHabits.put("mLastUnitType", new k.q.q.c_2.a_2("mLastUnitType", "TEXT", true, 0, "'None'", 1));
        _columnsHabits.put("mTarget", new k.q.q.c_2.a_2("mTarget", "TEXT", true, 0, "'None'", 1));
        final HashSet<k.q.q.c_2.b_2> _foreignKeysHabits = new HashSet<k.q.q.c_2.b_2>(0);
        final HashSet<k.q.q.c_2.d_2> _indicesHabits = new HashSet<k.q.q.c_2.d_2>(0);
        final k.q.q.c_2 _infoHabits = new k.q.q.c_2("habit_table", _columnsHabits, _foreignKeysHabits, _indicesHabits);
        final k.q.q.c_2 _existingHabits = k.q.q.c_2.a(_db, "habit_table");
        if (! _infoHabits.equals(_existingHabits)) {
          return new j_2.b_2(false, "habit_table(QuaviRel.Habits).\n"
                  + " Expected:\n" + _infoHabits + "\n"
                  + " Found:\n" + _existingHabits);
        }
        final HashMap<String, k.q.q.c_2.a_2> _columnsHistory = new HashMap<String, k.q.q.c_2.a_2>(11);
        _columnsHistory.put("id", new k.q.q.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("habitId", new k.q.q.c_2.a_2("habitId", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("date", new k.q.q.c_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsHistory.put("note", new k.q.q.c_2.a_2("note", "TEXT", false, 0, null, 1));
        _columnsHistory.put("month", new k.q.q.c_2.a_2("month", "TEXT", false, 0, null, 1));
        _columnsHistory.put("year", new k.q.q.c_2.a_2("year", "TEXT", false, 0, null, 1));
        _columnsHistory.put("time", new k.q.q.c_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("mCurrentGoal", new k.q.q.c_2.a_2("mCurrentGoal", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("completedOrMarkedTarget", new k.q.q.c_2.a_2("completedOrMarkedTarget", "TEXT", true, 0, "'0'", 1));
        _columnsHistory.put("isCompleted", new k.q.q.c_2.a_2("isCompleted", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("isNote", new k.q.q.c_2.a_2("isNote", "INTEGER", true, 0, null, 1));
        final HashSet<k.q.q.c_2.b_2> _foreignKeysHistory = new HashSet<k.q.q.c_2.b_2>(1);
        // Arguments: parent table, on delete CASCADE, on update NO ACTION, child habitId to parent
        // id. They must agree with the CREATE statement.
        _foreignKeysHistory.add(new k.q.q.c_2.b_2("habit_table", "CASCADE", "NO ACTION", Arrays.asList("habitId"), Arrays.asList("id")));
        final HashSet<k.q.q.c_2.d_2> _indicesHistory = new HashSet<k.q.q.c_2.d_2>(1);
        // false means not unique, matching CREATE INDEX without UNIQUE.
        _indicesHistory.add(new k.q.q.c_2.d_2("index_History_habitId", false, Arrays.asList("habitId")));
        final k.q.q.c_2 _infoHistory = new k.q.q.c_2("History", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final k.q.q.c_2 _existingHistory = k.q.q.c_2.a(_db, "History");
        if (! _infoHistory.equals(_existingHistory)) {
          return new j_2.b_2(false, "History(QuaviRel.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        final HashMap<String, k.q.q.c_2.a_2> _columnsMonthsHistory = new HashMap<String, k.q.q.c_2.a_2>(5);
        _columnsMonthsHistory.put("id", new k.q.q.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMonthsHistory.put("habitId", new k.q.q.c_2.a_2("habitId", "INTEGER", true, 0, null, 1));
        _columnsMonthsHistory.put("month", new k.q.q.c_2.a_2("month", "TEXT", false, 0, null, 1));
        _columnsMonthsHistory.put("year", new k.q.q.c_2.a_2("year", "TEXT", false, 0, null, 1));
        _columnsMonthsHistory.put("mTotalGoals", new k.q.q.c_2.a_2("mTotalGoals", "INTEGER", true, 0, null, 1));
        final HashSet<k.q.q.c_2.b_2> _foreignKeysMonthsHistory = new HashSet<k.q.q.c_2.b_2>(1);
        _foreignKeysMonthsHistory.add(new k.q.q.c_2.b_2("habit_table", "CASCADE", "NO ACTION", Arrays.asList("habitId"), Arrays.asList("id")));
        final HashSet<k.q.q.c_2.d_2> _indicesMonthsHistory = new HashSet<k.q.q.c_2.d_2>(1);
        _indicesMonthsHistory.add(new k.q.q.c_2.d_2("index_MonthsHistory_habitId", false, Arrays.asList("habitId")));
        final k.q.q.c_2 _infoMonthsHistory = new k.q.q.c_2("MonthsHistory", _columnsMonthsHistory, _foreignKeysMonthsHistory, _indicesMonthsHistory);
        final k.q.q.c_2 _existingMonthsHistory = k.q.q.c_2.a(_db, "MonthsHistory");
        if (! _infoMonthsHistory.equals(_existingMonthsHistory)) {
          return new j_2.b_2(false, "MonthsHistory(QuaviRel.MonthsHistory).\n"
                  + " Expected:\n" + _infoMonthsHistory + "\n"
                  + " Found:\n" + _existingMonthsHistory);
        }
        final HashMap<String, k.q.q.c_2.a_2> _columnsYearsHistory = new HashMap<String, k.q.q.c_2.a_2>(3);
        _columnsYearsHistory.put("id", new k.q.q.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsYearsHistory.put("habitId", new k.q.q.c_2.a_2("habitId", "INTEGER", true, 0, null, 1));
        _columnsYearsHistory.put("year", new k.q.q.c_2.a_2("year", "TEXT", false, 0, null, 1));
        final HashSet<k.q.q.c_2.b_2> _foreignKeysYearsHistory = new HashSet<k.q.q.c_2.b_2>(1);
        _foreignKeysYearsHistory.add(new k.q.q.c_2.b_2("habit_table", "CASCADE", "NO ACTION", Arrays.asList("habitId"), Arrays.asList("id")));
        final HashSet<k.q.q.c_2.d_2> _indicesYearsHistory = new HashSet<k.q.q.c_2.d_2>(1);
        _indicesYearsHistory.add(new k.q.q.c_2.d_2("index_YearsHistory_habitId", false, Arrays.asList("habitId")));
        final k.q.q.c_2 _infoYearsHistory = new k.q.q.c_2("YearsHistory", _columnsYearsHistory, _foreignKeysYearsHistory, _indicesYearsHistory);
        final k.q.q.c_2 _existingYearsHistory = k.q.q.c_2.a(_db, "YearsHistory");
        if (! _infoYearsHistory.equals(_existingYearsHistory)) {
          return new j_2.b_2(false, "YearsHistory(QuaviRel.YearsHistory).\n"
                  + " Expected:\n" + _infoYearsHistory + "\n"
                  + " Found:\n" + _existingYearsHistory);
        }
        // Reached only when all four tables match.
        return new j_2.b_2(true, null);
      }
    }, "b76074bd42be26bfb3c495efaa8786ca", "0caf3b23858940b0947f827a55d83277");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before the helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final k.s.a.c_2.b_2 _sqliteConfig = new k.s.a.c_2.b_2(_context, _name, _openCallback);
    final k.s.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public k.q.g_2 d() {
    // No shadow tables or views. Every entity table is listed for change tracking, so a new table
    // must be added here too.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new k.q.g_2(this, _shadowTablesMap, _viewTables, "habit_table","History","MonthsHistory","YearsHistory");
  }

  // Double-checked lazy creation: the volatile field plus synchronized(this) give concurrent
  // callers one shared HabitDaoImpl. The other three DAO getters follow the same pattern.
  @Override
  public HabitDao habitDao() {
    if (_habitDao != null) {
      return _habitDao;
    } else {
      synchronized(this) {
        if(_habitDao == null) {
          _habitDao = new HabitDaoImpl(this);
        }
        return _habitDao;
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDaoImpl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public MonthsHistoryDao monthsHistoryDao() {
    if (_monthsHistoryDao != null) {
      return _monthsHistoryDao;
    } else {
      synchronized(this) {
        if(_monthsHistoryDao == null) {
          _monthsHistoryDao = new MonthsHistoryDaoImpl(this);
        }
        return _monthsHistoryDao;
      }
    }
  }

  @Override
  public YearHistoryDao yearsHistoryDao() {
    if (_yearHistoryDao != null) {
      return _yearHistoryDao;
    } else {
      synchronized(this) {
        if(_yearHistoryDao == null) {
          _yearHistoryDao = new YearHistoryDaoImpl(this);
        }
        return _yearHistoryDao;
      }
    }
  }
}
