/*
 * Implements RoomDataBase for Room: it describes the schema at version 3, creates it in a new
 * file, checks an existing file against it, and builds the DAO implementations lazily.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop, open and validate
 * the four tables, then hands it to the configured SQLite open-helper factory.
 * createInvalidationTracker names the same four tables so that observers hear about changes.
 * clearAllTables empties them in one transaction. Each DAO getter creates its implementation on
 * first use and returns that one object afterward.
 */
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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDataBase_Impl extends RoomDataBase {
  // Volatile so that a thread skipping the lock in a getter still sees a fully constructed DAO;
  // the same holds for the three fields below.
  public volatile HabitDao _habitDao;

  public volatile HistoryDao _historyDao;

  public volatile MonthsHistoryDao _monthsHistoryDao;

  public volatile YearHistoryDao _yearHistoryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version, matching migration2To3's target. The two strings passed after
    // the delegate are the identity hashes RoomOpenHelper compares with the one stored in
    // room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A fresh file gets the full version 3 layout directly, including the columns and defaults
        // that the migrations add to older files.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `habit_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `habitName` TEXT, `habitIcon` INTEGER NOT NULL, `habitColor` INTEGER NOT NULL, `mGoal` INTEGER NOT NULL, `time` TEXT, `positionId` INTEGER NOT NULL, `totalCompleted` INTEGER NOT NULL DEFAULT 0, `mUnit` TEXT NOT NULL DEFAULT 'None', `mUnitType` TEXT NOT NULL DEFAULT 'None', `mLastUnitType` TEXT NOT NULL DEFAULT 'None', `mTarget` TEXT NOT NULL DEFAULT 'None')");
        // History, MonthsHistory and YearsHistory each point at habit_table through habitId with
        // ON DELETE CASCADE, and each gets an index on habitId. Once foreign keys are on, deleting
        // a habit removes its history rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `habitId` INTEGER NOT NULL, `date` TEXT, `note` TEXT, `month` TEXT, `year` TEXT, `time` INTEGER NOT NULL, `mCurrentGoal` INTEGER NOT NULL, `completedOrMarkedTarget` TEXT NOT NULL DEFAULT '0', `isCompleted` INTEGER NOT NULL, `isNote` INTEGER NOT NULL, FOREIGN KEY(`habitId`) REFERENCES `habit_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_History_habitId` ON `History` (`habitId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MonthsHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `habitId` INTEGER NOT NULL, `month` TEXT, `year` TEXT, `mTotalGoals` INTEGER NOT NULL, FOREIGN KEY(`habitId`) REFERENCES `habit_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MonthsHistory_habitId` ON `MonthsHistory` (`habitId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `YearsHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `habitId` INTEGER NOT NULL, `year` TEXT, FOREIGN KEY(`habitId`) REFERENCES `habit_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_YearsHistory_habitId` ON `YearsHistory` (`habitId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records which schema this file holds. The hash must stay identical to the one
        // passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b76074bd42be26bfb3c495efaa8786ca')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the four data tables but leaves room_master_table.
        _db.execSQL("DROP TABLE IF EXISTS `habit_table`");
        _db.execSQL("DROP TABLE IF EXISTS `History`");
        _db.execSQL("DROP TABLE IF EXISTS `MonthsHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `YearsHistory`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Passes creation to the registered callbacks, which include
        // RoomDataBase.sharedPrefsCallback storing the file path.
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Room keeps this as its open database handle; it is set before foreign keys, the
        // invalidation tracker and the callbacks are handled.
        mDatabase = _db;
        // Foreign keys are off by default in SQLite; ON DELETE CASCADE needs them on.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected description of each table and compares it with what TableInfo.read
        // finds in the file. The first table that differs ends the check with a failed result
        // naming the expected and found layouts.
        final HashMap<String, TableInfo.Column> _columnsHabits = new HashMap<String, TableInfo.Column>(12);
        // The Column arguments are name, type, not-null, primary key position (1 only for id, 0
        // otherwise), default value, and where the description came from. The map capacity of 12
        // equals the column count.
        _columnsHabits.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHabits.put("habitName", new TableInfo.Column("habitName", "TEXT", false, 0, null, 1));
        _columnsHabits.put("habitIcon", new TableInfo.Column("habitIcon", "INTEGER", true, 0, null, 1));
        _columnsHabits.put("habitColor", new TableInfo.Column("habitColor", "INTEGER", true, 0, null, 1));
        _columnsHabits.put("mGoal", new TableInfo.Column("mGoal", "INTEGER", true, 0, null, 1));
        _columnsHabits.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsHabits.put("positionId", new TableInfo.Column("positionId", "INTEGER", true, 0, null, 1));
        _columnsHabits.put("totalCompleted", new TableInfo.Column("totalCompleted", "INTEGER", true, 0, "0", 1));
        _columnsHabits.put("mUnit", new TableInfo.Column("mUnit", "TEXT", true, 0, "'None'", 1));
        _columnsHabits.put("mUnitType", new TableInfo.Column("mUnitType", "TEXT", true, 0, "'None'", 1));
        _columnsHabits.put("mLastUnitType", new TableInfo.Column("mLastUnitType", "TEXT", true, 0, "'None'", 1));
        _columnsHabits.put("mTarget", new TableInfo.Column("mTarget", "TEXT", true, 0, "'None'", 1));
        // habit_table references no other table and has no indices, so both sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHabits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHabits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHabits = new TableInfo("habit_table", _columnsHabits, _foreignKeysHabits, _indicesHabits);
        final TableInfo _existingHabits = TableInfo.read(_db, "habit_table");
        if (! _infoHabits.equals(_existingHabits)) {
          // The message names the table and its entity class; Room turns a false result into an
          // exception when the file is opened.
          return new RoomOpenHelper.ValidationResult(false, "habit_table(QuaviRel.Habits).\n"
                  + " Expected:\n" + _infoHabits + "\n"
                  + " Found:\n" + _existingHabits);
        }
        // History expects 11 columns, and completedOrMarkedTarget is the only one with a default,
        // the text '0'.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(11);
        _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("habitId", new TableInfo.Column("habitId", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsHistory.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsHistory.put("month", new TableInfo.Column("month", "TEXT", false, 0, null, 1));
        _columnsHistory.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        _columnsHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("mCurrentGoal", new TableInfo.Column("mCurrentGoal", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("completedOrMarkedTarget", new TableInfo.Column("completedOrMarkedTarget", "TEXT", true, 0, "'0'", 1));
        _columnsHistory.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("isNote", new TableInfo.Column("isNote", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the parent table, the delete action, the update action, the child
        // columns and the parent columns. They match ON DELETE CASCADE and ON UPDATE NO ACTION in
        // the CREATE statement.
        _foreignKeysHistory.add(new TableInfo.ForeignKey("habit_table", "CASCADE", "NO ACTION", Arrays.asList("habitId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(1);
        // A non-unique index on habitId, matching index_History_habitId.
        _indicesHistory.add(new TableInfo.Index("index_History_habitId", false, Arrays.asList("habitId")));
        final TableInfo _infoHistory = new TableInfo("History", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "History");
        if (! _infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "History(QuaviRel.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // MonthsHistory expects 5 columns, one cascading key to habit_table and one habitId index.
        final HashMap<String, TableInfo.Column> _columnsMonthsHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsMonthsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMonthsHistory.put("habitId", new TableInfo.Column("habitId", "INTEGER", true, 0, null, 1));
        _columnsMonthsHistory.put("month", new TableInfo.Column("month", "TEXT", false, 0, null, 1));
        _columnsMonthsHistory.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        _columnsMonthsHistory.put("mTotalGoals", new TableInfo.Column("mTotalGoals", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonthsHistory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMonthsHistory.add(new TableInfo.ForeignKey("habit_table", "CASCADE", "NO ACTION", Arrays.asList("habitId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMonthsHistory = new HashSet<TableInfo.Index>(1);
        _indicesMonthsHistory.add(new TableInfo.Index("index_MonthsHistory_habitId", false, Arrays.asList("habitId")));
        final TableInfo _infoMonthsHistory = new TableInfo("MonthsHistory", _columnsMonthsHistory, _foreignKeysMonthsHistory, _indicesMonthsHistory);
        final TableInfo _existingMonthsHistory = TableInfo.read(_db, "MonthsHistory");
        if (! _infoMonthsHistory.equals(_existingMonthsHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "MonthsHistory(QuaviRel.MonthsHistory).\n"
                  + " Expected:\n" + _infoMonthsHistory + "\n"
                  + " Found:\n" + _existingMonthsHistory);
        }
        // YearsHistory expects 3 columns, with the same key and index shape.
        final HashMap<String, TableInfo.Column> _columnsYearsHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsYearsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsYearsHistory.put("habitId", new TableInfo.Column("habitId", "INTEGER", true, 0, null, 1));
        _columnsYearsHistory.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYearsHistory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysYearsHistory.add(new TableInfo.ForeignKey("habit_table", "CASCADE", "NO ACTION", Arrays.asList("habitId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesYearsHistory = new HashSet<TableInfo.Index>(1);
        _indicesYearsHistory.add(new TableInfo.Index("index_YearsHistory_habitId", false, Arrays.asList("habitId")));
        final TableInfo _infoYearsHistory = new TableInfo("YearsHistory", _columnsYearsHistory, _foreignKeysYearsHistory, _indicesYearsHistory);
        final TableInfo _existingYearsHistory = TableInfo.read(_db, "YearsHistory");
        if (! _infoYearsHistory.equals(_existingYearsHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "YearsHistory(QuaviRel.YearsHistory).\n"
                  + " Expected:\n" + _infoYearsHistory + "\n"
                  + " Found:\n" + _existingYearsHistory);
        }
        // All four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b76074bd42be26bfb3c495efaa8786ca", "0caf3b23858940b0947f827a55d83277");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Fails before any helper is built if the configuration carries no context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory from the configuration decides the actual SQLite helper; the open callback above
    // reaches it through the config.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables or views, so both maps are empty and only the four
    // named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "habit_table","History","MonthsHistory","YearsHistory");
  }

  @Override
  public void clearAllTables() {
    // Must be called off the main thread; this check throws otherwise.
    super.assertNotMainThread();
    // Asking for a writable database here also creates or migrates the file if that has not
    // happened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks until commit, so the order of the DELETE statements below cannot
      // fail the transaction midway.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `habit_table`");
      _db.execSQL("DELETE FROM `History`");
      _db.execSQL("DELETE FROM `MonthsHistory`");
      _db.execSQL("DELETE FROM `YearsHistory`");
      // Without this mark, endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete failed. The checkpoint and VACUUM then compact the file, and VACUUM
      // is only attempted outside a transaction because SQLite refuses it inside one.
      super.endTransaction();
      // The cursor is closed at once; only the checkpoint's side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HabitDao habitDao() {
    // Double-checked lazy creation: the unlocked read covers the common case, and the second null
    // check inside the lock stops two threads from each creating a HabitDaoImpl.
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
    // The same pattern for HistoryDaoImpl, created once per database object.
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
    // The same pattern for the monthly history DAO.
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
    // The same pattern for the yearly history DAO.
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
