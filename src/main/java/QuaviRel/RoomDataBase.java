/*
 * Keeps one process-wide Room database for the habit data and hands out its four DAOs. getInstance
 * builds it on the first call with two migrations and a creation callback. closeDatabase closes it
 * and clears the reference, so the next getInstance builds a new one. RoomDataBase_Impl supplies
 * the concrete tables and DAOs.
 */
package QuaviRel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.db.HabitDao;
import app.db.HistoryDao;
import app.db.MonthsHistoryDao;
import app.db.YearHistoryDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class RoomDataBase extends RoomDatabase {
    public static RoomDataBase instance;
    /**
     * Overwritten by every getInstance call. The creation callback reads it, so getInstance has to
     * run before the database file is first created.
     */
    public static Context appContext;
    public abstract HabitDao habitDao();
    public abstract HistoryDao historyDao();
    public abstract MonthsHistoryDao monthsHistoryDao();
    public abstract YearHistoryDao yearsHistoryDao();

    /**
     * Synchronized so that two threads cannot both see null and build two instances.
     */
    public static synchronized RoomDataBase getInstance(Context context){
        appContext = context;
        if(instance == null){
            RoomDatabase.Builder<RoomDataBase> builder = Room.databaseBuilder(context.getApplicationContext(),
                    RoomDataBase.class, "habits_database");
            builder.addCallback(sharedPrefsCallback);
            builder.addMigrations(migration1To2, migration2To3);
            instance = builder.build();
        }
        return instance;
    }

    /**
     * Adds the unit and target columns plus History.completedOrMarkedTarget. These defaults, like
     * the 0 for totalCompleted below, match the ones listed in RoomDataBase_Impl's CREATE
     * statements and schema check. A migrated file and a newly created one therefore describe the
     * same columns.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE habit_table ADD COLUMN mUnit TEXT " +
                    "NOT NULL DEFAULT 'None'");
            database.execSQL("ALTER TABLE habit_table ADD COLUMN mUnitType TEXT " +
                    "NOT NULL DEFAULT 'None'");
            database.execSQL("ALTER TABLE habit_table ADD COLUMN mLastUnitType TEXT " +
                    "NOT NULL DEFAULT 'None'");
            database.execSQL("ALTER TABLE habit_table ADD COLUMN mTarget TEXT " +
                    "NOT NULL DEFAULT 'None'");

            database.execSQL("ALTER TABLE History ADD COLUMN completedOrMarkedTarget TEXT " +
                    "NOT NULL DEFAULT '0'");
        }
    };

    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE habit_table ADD COLUMN totalCompleted INTEGER " +
                    "NOT NULL DEFAULT 0");
        }
    };

    /**
     * Runs only when the database file is first created, not on later opens or after a migration;
     * apply stores the path asynchronously.
     */
    public static final RoomDatabase.Callback sharedPrefsCallback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            // Save the database path to shared preferences
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("SHARED_PREFS",
                    Context.MODE_PRIVATE);
            String path = db.getPath();
            sharedPreferences.edit().putString("room_path", path).apply();
            Log.v("ROOMDB", "DB PATH" + db.getPath());
        }
    };

    /**
     * Synchronized with getInstance so that building and closing cannot interleave.
     */
    public static synchronized void closeDatabase(){
        if(instance != null){
            // close() takes Room's close lock and stops the invalidation tracker itself.
            if(instance.isOpen()){
                instance.close();
            }
            instance = null;
        }
    }
}
