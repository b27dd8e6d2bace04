package QuaviRel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.db.HabitDao;
import app.db.HistoryDao;
import app.db.MonthsHistoryDao;
import app.db.YearHistoryDao;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;

import k.q.g_2;
import k.q.h_2;
import k.q.i_2;

/**
 * Process-wide database. At most one open instance is held in instance.
 */
public abstract class RoomDataBase extends i_2 {
    public static RoomDataBase instance;
    public static Context appContext;
    public abstract HabitDao habitDao();
    public abstract HistoryDao historyDao();
    public abstract MonthsHistoryDao monthsHistoryDao();
    public abstract YearHistoryDao yearsHistoryDao();

    /**
     * Synchronized so that racing first calls build only one database. appContext is replaced on
     * every call, even when instance already exists, and sharedPrefsCallback reads it.
     */
    public static synchronized RoomDataBase getInstance(Context context){
        appContext = context;
        if(instance == null){
            // The application context is given to the builder, not the caller's context.
            Context applicationContext = context.getApplicationContext();
            i_2.a_2 builder = new i_2.a_2<>(applicationContext,
                    RoomDataBase.class, "habits_database");
            i_2.b_2 callback = sharedPrefsCallback;
            if (builder.d == null) {
                builder.d = new ArrayList<>();
            }
            builder.d.add(callback);
            // A version-1 file runs 1→2 and then 2→3 to reach version 3, the version declared in
            // RoomDataBase_Impl.
            builder.a(migration1To2, migration2To3);
            instance = (RoomDataBase) builder.b();
        }
        return instance;
    }

    public static final k.q.p.a_2 migration1To2 = new k.q.p.a_2(1, 2) {
        @Override
        public void a(k.s.a.b_2 database) {
            k.s.a.f.a_2 sqliteDatabase = (k.s.a.f.a_2) database;
            // Adding a NOT NULL column needs a DEFAULT so that existing rows get 'None'. These
            // defaults must equal the ones RoomDataBase_Impl validates, or an upgraded file fails
            // the schema check.
            sqliteDatabase.b.execSQL("ALTER TABLE habit_table ADD COLUMN mUnit TEXT " +
                    "NOT NULL DEFAULT 'None'");
            sqliteDatabase.b.execSQL("ALTER TABLE habit_table ADD COLUMN mUnitType TEXT " +
                    "NOT NULL DEFAULT 'None'");
            sqliteDatabase.b.execSQL("ALTER TABLE habit_table ADD COLUMN mLastUnitType TEXT " +
                    "NOT NULL DEFAULT 'None'");
            sqliteDatabase.b.execSQL("ALTER TABLE habit_table ADD COLUMN mTarget TEXT " +
                    "NOT NULL DEFAULT 'None'");

            sqliteDatabase.b.execSQL("ALTER TABLE History ADD COLUMN completedOrMarkedTarget TEXT " +
                    "NOT NULL DEFAULT '0'");
        }
    };

    public static final k.q.p.a_2 migration2To3 = new k.q.p.a_2(2, 3) {
        @Override
        public void a(k.s.a.b_2 database) {
            ((k.s.a.f.a_2) database).b.execSQL("ALTER TABLE habit_table ADD COLUMN totalCompleted INTEGER " +
                    "NOT NULL DEFAULT 0");
        }
    };

    public static final i_2.b_2 sharedPrefsCallback = new i_2.b_2() {
        @Override
        public void a(k.s.a.b_2 db) {
            // Save the database path to shared preferences
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("SHARED_PREFS",
                    Context.MODE_PRIVATE);
            k.s.a.f.a_2 sqliteDatabase = (k.s.a.f.a_2) db;
            // The path is saved under "room_path" in "SHARED_PREFS". apply() writes it
            // asynchronously.
            String path = sqliteDatabase.f();
            sharedPreferences.edit().putString("room_path", path).apply();
            Log.v("ROOMDB", "DB PATH" + sqliteDatabase.f());
        }
    };

    public static void closeDatabase(){
        if(instance != null){
            // The close runs under the write lock. The compareAndSet lets the tracker client's
            // task be submitted at most once.
            if(instance.h()){
                i_2 database = instance;
                if (database.h()) {
                    Lock lock = database.i.writeLock();
                    try {
                        lock.lock();
                        g_2 tracker = database.e;
                        h_2 client = tracker.k;
                        if (client != null) {
                            if (client.b.compareAndSet(false, true)) {
                                client.a.execute(client.c);
                            }
                            tracker.k = null;
                        }
                        database.d.close();
                    } finally {
                        lock.unlock();
                    }
                }
            }
            // Cleared even when the database was not open, so the next getInstance builds a fresh
            // one.
            instance = null;
        }
    }
}
