/*
 * Robolectric test of drag-to-reorder. Three habits are stored, then the reorder screen is reached
 * through home, settings and the reorder button. Touch events drag the third row's handle above
 * the first. The test then checks the order home's pager shows and each habit's stored position
 * id. touch sends a single event and advances the app 300 ms, so every step of the gesture is
 * handled before the next.
 */
package com.rennenia;

import static org.junit.Assert.assertEquals;
import static com.rennenia.BackupTest.names;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import app.db.HabitRepository;
import app.habit.list.ReorderAdapter;
import testutil.AppRun;
import ui.Constants;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Reordering the habits by dragging a row's handle, from the settings screen's reorder button. */
@RunWith(RobolectricTestRunner.class)
public class ReorderTest {

    @After
    public void tearDown() {
        AppRun.reset();
    }

    @Test
    public void draggingThirdHabitToTopStoresAndShowsNewOrder() throws Exception {
        RoomDataBase db = RoomDataBase.getInstance(RuntimeEnvironment.getApplication());
        String[] stored = {"Read", "Run", "Swim"};
        for (int i = 0; i < stored.length; i++) {
            // Position ids start as 0, 1, 2 in insertion order; later the habits are read back as
            // ids 1 to 3.
            new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits(stored[i], 0, Constants.colorOptions[i], 7, "", i, "None", "None", "None", "None", 0)).get();
        }
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // Waits for home's pager adapter, whose habits list is checked at the end.
        AppRun.until(() -> home.pagerAdapter != null);
        home.homeBinding.settingsBtn.performClick();
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settings.binding.reorderButton.performClick();
        ActivityReorderHabit reorder = Robolectric.buildActivity(ActivityReorderHabit.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView list = reorder.binding.recyclerView;
        // Waits until all three rows are laid out, so their view holders can be found.
        AppRun.until(() -> list.getChildCount() == 3);

        // The finger goes down on the third row's handle, moves up a row at a time and lifts.
        ReorderAdapter.ReorderHolder third = (ReorderAdapter.ReorderHolder) list.findViewHolderForAdapterPosition(2);
        View handle = third.dragHandle;
        // The centre of the handle in the list's coordinates is the row's offset plus the handle's
        // offset within the row plus half its size.
        float x = third.itemView.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = third.itemView.getTop() + handle.getTop() + handle.getHeight() / 2f;
        int row = third.itemView.getHeight();
        // Frames come as the clock runs, so ItemTouchHelper's edge scroll (one step a frame while the
        // row is held past the top) does not run all at once.
        ShadowChoreographer.setPaused(true);
        // All events of the gesture share this down time.
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        // Moves go up 1.5 rows, then 2.5 rows. With 100 px rows, that is 150 px, past the second
        // row's middle, then 250 px, past the first row's middle.
        touch(list, down, MotionEvent.ACTION_MOVE, x, y - 1.5f * row);
        touch(list, down, MotionEvent.ACTION_MOVE, x, y - 2.5f * row);
        touch(list, down, MotionEvent.ACTION_UP, x, y - 2.5f * row);

        List<String> expected = Arrays.asList("Swim", "Read", "Run");
        // The pager's list ends with a "LastItem" entry after the habits.
        AppRun.until(() -> names(home.pagerAdapter.habits).equals(Arrays.asList("Swim", "Read", "Run", "LastItem")));
        for (int i = 0; i < 3; i++) {
            int id = i + 1;
            Habits habit = AppRun.inBackground(() -> new HabitRepository(reorder, id).habit);
            // Each habit's stored position must equal its index in the new order: Swim 0, Read 1,
            // Run 2.
            assertEquals(expected.indexOf(habit.getHabitName()), habit.getPositionId());
        }
    }

    static void touch(RecyclerView list, long downTime, int action, float x, float y) throws InterruptedException {
        // The event carries no meta state and is stamped with the current uptime.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched and must not be used after this.
        event.recycle();
        // With the choreographer paused, advancing the clock 300 ms is what delivers frames to the
        // drag and its scrolling.
        AppRun.run(300);
    }
}
