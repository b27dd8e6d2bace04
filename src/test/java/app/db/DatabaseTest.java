/*
 * Runs the Room database end to end through the repository tasks. It inserts two habits and three
 * history rows, then reads them back through the repository constructors inside inBackground. It
 * subscribes to the home list's LiveData, then updates one habit and deletes the other, and checks
 * that the deleted habit's history rows go with it. It ends by checking the database file recorded
 * in shared preferences and closing the singleton. Each insert, update and delete task is awaited
 * with get(), so each later read sees the write.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testutil.AppRun.inBackground;
import static testutil.AppRun.until;

import android.app.Application;
import android.content.Context;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database job: habits and their history stored, read, updated and deleted through the app's tasks. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void habitsAndHistoryStoredUpdatedAndDeletedWithCascade() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RoomDataBase db = RoomDataBase.getInstance(app);
        // The later lookups by id 1 and 2 rely on these two habits taking those ids in insert
        // order.
        new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits("Read", 1, 2, 7, "100", 0, "None", "None", "None", "None", 0)).get();
        new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits("Run", 3, 4, 3, "200", 1, "Km", "Number", "Number", "5", 0)).get();
        // The first argument is the owning habit's id. Habit 1 gets one row and habit 2 gets two,
        // the second dated a day later and marked completed.
        new HistoryRepository.InsertHistoryTask(db.historyDao()).execute(new HistoryEntry(1, "2024-03-01", "", "3", "2024", false, false, 7, 1000L, "0")).get();
        new HistoryRepository.InsertHistoryTask(db.historyDao()).execute(new HistoryEntry(2, "2024-03-01", "", "3", "2024", false, false, 3, 1000L, "0")).get();
        new HistoryRepository.InsertHistoryTask(db.historyDao()).execute(new HistoryEntry(2, "2024-03-02", "note", "3", "2024", true, true, 3, 2000L, "2")).get();

        // The repository constructors run inside inBackground rather than on the test thread, and
        // the field is read once the constructor returns.
        Habits run = inBackground(() -> new HabitRepository(app, 2).habit);
        assertEquals("Run", run.getHabitName());
        assertEquals("Km", run.getUnit());
        // lastHistory must be the 2024-03-02 row, the later and completed one, not the first row
        // inserted for habit 2.
        HistoryEntry last = inBackground(() -> new HistoryRepository(2, app).lastHistory);
        assertEquals("2024-03-02", last.date);
        assertTrue(last.completed);
        assertEquals(2, inBackground(() -> new HistoryRepository(app, 2, 7).historyList).size());

        // The home list's LiveData follows later writes (the invalidation tracker runs).
        HabitRepository all = new HabitRepository(app);
        // A one-element array lets the observer lambda store each emitted list, because a captured
        // local must be effectively final.
        List<Habits>[] shown = new List[1];
        all.allHabits.observeForever(list -> shown[0] = list);
        // until polls until the first emission has arrived and holds both habits.
        until(() -> shown[0] != null && shown[0].size() == 2);

        Habits read = inBackground(() -> new HabitRepository(app, 1).habit);
        read.setHabitName("Read more");
        new HabitRepository.UpdateHabitTask(db.habitDao()).execute(read).get();
        // Habit 2 is deleted as the instance read earlier, and its two history rows are expected
        // to vanish with it.
        new HabitRepository.DeleteHabitTask(db.habitDao()).execute(run).get();

        assertEquals("Read more", inBackground(() -> new HabitRepository(app, 1).habit).getHabitName());
        assertNull(inBackground(() -> new HabitRepository(app, 2).habit));
        // Habit 2 no longer has history rows, while habit 1 keeps its single row, so only the
        // deleted habit's rows were removed.
        assertEquals(0, inBackground(() -> new HistoryRepository(app, 2, 7).historyList).size());
        assertEquals(1, inBackground(() -> new HistoryRepository(app, 1, 7).historyList).size());
        // The same observer, without subscribing again, must see both the rename and the deletion.
        until(() -> shown[0].size() == 1 && shown[0].get(0).getHabitName().equals("Read more"));

        // The database stores its file path under room_path in the SHARED_PREFS file. The check
        // needs the file name and that the file exists on disk.
        String path = app.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).getString("room_path", null);
        assertTrue(new File(path).getName().equals("habits_database") && new File(path).exists());
        RoomDataBase.closeDatabase();
        // closeDatabase acts on the instance that getInstance returned above, so that handle
        // reports closed.
        assertFalse(db.isOpen());
    }
}
