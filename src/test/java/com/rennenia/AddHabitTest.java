/*
 * Drives the add and edit habit screen under Robolectric. It fills in name, icon, color, goal,
 * unit and target through the screen's pickers and dialogs. It then checks the stored habit, its
 * history rows, the month and year summaries, and the home list. Every activity is built through
 * start(), which keeps its controller so tearDown can close them all before draining and resetting
 * AppRun. count runs raw SQL on the singleton database inside inBackground. find and shows walk a
 * view tree for a shown view by id or by exact text.
 */
package com.rennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.inBackground;
import static testutil.AppRun.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import app.db.HabitRepository;
import app.db.MonthsHistoryRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import reminder.ReminderHelper;
import testutil.AppRun;
import ui.Constants;
import ui.DateUtils;

/** Issue 7: adding a habit from the home screen and editing one on ActivityAddHabit. */
@RunWith(RobolectricTestRunner.class)
public class AddHabitTest {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every activity this test built; tearDown closes each one.
     */
    final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Lifecycle's AndroidViewModelFactory keeps the first test's Application in a static, so the
     * screens' HabitViewModel would open that test's file: this test's database is opened first.
     */
    @Before
    public void openDatabase() {
        RoomDataBase.getInstance(app);
    }

    /** Ends the screens as Android ends them, so no observer of this test's database outlives it. */
    @After
    public void tearDown() throws Exception {
        started.forEach(ActivityController::close);
        // Work queued while the screens close gets a chance to run before reset clears AppRun's
        // state for the next test.
        AppRun.run(200);
        AppRun.reset();
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist and can be clicked right away.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @Test
    public void addHabitFromHome() throws Exception {
        ActivityHome home = start(ActivityHome.class, null);
        // The add button may be shown only after home has loaded, so the test polls for it before
        // clicking.
        until(() -> find(home.getWindow().getDecorView(), R.id.add_habit_btn) != null);
        find(home.getWindow().getDecorView(), R.id.add_habit_btn).performClick();
        // Under Robolectric the click launches nothing; the shadow records the intent, and the add
        // screen is then built from that intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityAddHabit.class.getName(), next.getComponent().getClassName());
        ActivityAddHabit add = start(ActivityAddHabit.class, next);
        AppRun.run(300);

        // An empty name is refused: a toast, the button enabled again, nothing stored.
        add.findViewById(R.id.addHabit).performClick();
        // The toast and a habit count of 0 show the save was refused before anything was written.
        assertEquals("Enter habit name", ShadowToast.getTextOfLatestToast());
        assertTrue(add.findViewById(R.id.addHabit).isEnabled());
        assertEquals(0, count("SELECT COUNT(*) FROM habit_table"));

        add.mainBinding.nameInput.setText("Read");
        // Picker positions map to stored values as the asserts below show: icon row 5 stores icon
        // 5, color row 3 stores Constants.colorOptions[3], and goal row 2 stores goal 3.
        pick(add, R.id.habit_icon_btn, 5);
        pick(add, R.id.habit_color_btn, 3);
        pick(add, R.id.habit_goal_btn, 2);
        add.mainBinding.unitButton.performClick();
        // Spinner index 3 with "pages" in the second field stores unit "pages" and unit type
        // "Unit", and the button then reads "Count: pages".
        add.unitDialogBinding.unitSpinner.setSelection(3); // "Unit"
        // Lets the spinner's selection callback run so the dialog shows the input for the chosen
        // type before text is typed into it.
        AppRun.run(100);
        add.unitDialogBinding.secondInput.setText("pages");
        add.unitDialog.findViewById(R.id.ok_button).performClick();
        add.mainBinding.targetButton.performClick();
        add.targetDialogBinding.targetBox.setText("20");
        add.targetDialog.findViewById(R.id.save_button_target).performClick();
        assertEquals("Count: pages", add.mainBinding.unitButton.getText().toString());
        assertEquals("Target: 20", add.mainBinding.targetButton.getText().toString());

        add.findViewById(R.id.addHabit).performClick();
        // Saving runs asynchronously and ends by finishing the screen, so finishing marks the
        // point where the rows exist.
        until(add::isFinishing);

        Habits habit = inBackground(() -> new HabitRepository(app, 1).habit);
        assertEquals("Read", habit.getHabitName());
        assertEquals(5, habit.getHabitIcon());
        assertEquals((int) Constants.colorOptions[3], habit.getHabitColor());
        assertEquals(3, habit.getGoal());
        assertEquals("pages", habit.getUnit());
        assertEquals("Unit", habit.getUnitType());
        assertEquals("20", habit.getTarget());
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A new habit gets one history row per day from January 1 to today; on day 60 of the year
        // it has 60 rows.
        assertEquals(dayOfYear, count("SELECT COUNT(*) FROM history WHERE habitId=1"));
        assertEquals(12, inBackground(() -> new MonthsHistoryRepository(app)
                .getMonthHistory(1, DateUtils.currentYearString(), String.valueOf(DateUtils.currentMonth()))).totalGoals);
        assertEquals(1, count("SELECT COUNT(*) FROM YearsHistory WHERE habitId=1"));
        // The home screen stays alive underneath and must list the new habit without being
        // restarted.
        until(() -> shows(home.getWindow().getDecorView(), "Read"));
    }

    @Test
    public void editHabitUpdatesTheSameRow() throws Exception {
        RoomDataBase db = RoomDataBase.getInstance(app);
        // The habit is inserted directly, as if it had been created earlier, with goal 7 and the
        // current time as its fifth value.
        new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits("Read", 1, R.color.colorPrimary, 7,
                String.valueOf(System.currentTimeMillis()), 0, "None", "None", "None", "None", 0)).get();
        // Month records for January through the current month are added through ReminderHelper, so
        // the edit has existing summaries to work on.
        for (int month = 1; month <= DateUtils.currentMonth(); month++) {
            ReminderHelper.addEntry(String.valueOf(month), DateUtils.currentYearString(), 1, 7, app);
        }
        // The habit_id extra opens the screen in edit mode for habit 1 instead of creating a
        // habit.
        Intent intent = new Intent(app, ActivityAddHabit.class).putExtra("habit_id", 1);
        ActivityAddHabit edit = start(ActivityAddHabit.class, intent);
        // The form fills in asynchronously from the database, so the test waits until the stored
        // name appears.
        until(() -> "Read".equals(edit.mainBinding.nameInput.getText().toString()));

        edit.mainBinding.nameInput.setText("Read more");
        pick(edit, R.id.habit_goal_btn, 2);
        edit.findViewById(R.id.addHabit).performClick();
        until(edit::isFinishing);

        // Saving an edit returns RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Read more", inBackground(() -> new HabitRepository(app, 1).habit).getHabitName());
        // Still one habit row, so the edit updated habit 1 rather than inserting a new one.
        assertEquals(1, count("SELECT COUNT(*) FROM habit_table"));
        // After goal row 2 is picked, the month total matches the 12 a newly added habit with that
        // pick gets.
        assertEquals(12, inBackground(() -> new MonthsHistoryRepository(app)
                .getMonthHistory(1, DateUtils.currentYearString(), String.valueOf(DateUtils.currentMonth()))).totalGoals);
    }

    @Test
    public void unitDialogRefusesEmptyNamesAndRatingMarksOnlyToday() throws Exception {
        ActivityAddHabit add = start(ActivityAddHabit.class, null);
        add.mainBinding.nameInput.setText("Mood");
        add.mainBinding.unitButton.performClick();
        add.unitDialogBinding.unitSpinner.setSelection(4); // "Money", no currency name
        AppRun.run(100);
        add.unitDialog.findViewById(R.id.ok_button).performClick();
        assertEquals("Enter currency name", ShadowToast.getTextOfLatestToast());
        add.unitDialogBinding.unitSpinner.setSelection(3); // "Unit", no unit name
        AppRun.run(100);
        add.unitDialog.findViewById(R.id.ok_button).performClick();
        assertEquals("Enter unit name", ShadowToast.getTextOfLatestToast());
        // After each refusal the dialog stays open, so the next spinner choice is made in the same
        // dialog.
        assertTrue(add.unitDialog.isShowing());

        add.unitDialogBinding.unitSpinner.setSelection(1); // "Rate"
        AppRun.run(100);
        // A face is chosen in the rating view before OK; the grin is what today's history row must
        // record.
        add.unitDialog.findViewById(R.id.grin).performClick();
        add.unitDialog.findViewById(R.id.ok_button).performClick();
        // A rating habit has no target, so its target button is hidden.
        assertEquals(View.GONE, add.mainBinding.targetButton.getVisibility());
        AppRun.run(300);
        add.findViewById(R.id.addHabit).performClick();
        until(add::isFinishing);

        assertEquals("Rate", inBackground(() -> new HabitRepository(app, 1).habit).getUnit());
        // Formatted in the default time zone as yyyy-MM-dd, the format of the history table's date
        // column.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Every other day keeps '0', so the rating is written only to today's row.
        assertEquals(1, count("SELECT COUNT(*) FROM history WHERE completedOrMarkedTarget != '0'"));
        assertEquals(1, count("SELECT COUNT(*) FROM history WHERE completedOrMarkedTarget = 'Grin' AND date = '" + today + "'"));
    }

    /** Opens a picker with its button and clicks the row at the position. */
    static void pick(ActivityAddHabit add, int button, int position) throws Exception {
        // Opens the dialog whose RecyclerView lists the choices.
        add.findViewById(button).performClick();
        // Gives the dialog's list a chance to lay out its rows; findViewByPosition returns null
        // for a row that is not laid out, and assertNotNull catches that case.
        AppRun.run(100);
        View row = add.pickerBinding.recyclerView.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        row.performClick();
        // A row click must both store the choice and dismiss the picker.
        assertFalse(add.pickerDialog.isShowing());
    }

    int count(String sql) throws Exception {
        return inBackground(() -> {
            // Runs the SQL on the Room database with no bind arguments; the cursor is closed when
            // the block ends.
            try (Cursor cursor = RoomDataBase.getInstance(app).query(sql, null)) {
                // The callers only pass COUNT(*) queries, which return exactly one row, so the
                // first row's first column is the count.
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    static View find(View view, int id) {
        // Depth-first search returning the first match. isShown is false when the view or any
        // ancestor is hidden, so a hidden view with the same id is skipped.
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(View view, String text) {
        // Exact, whole-text match on a shown TextView, so "Read" does not match "Read more".
        // Buttons count too, being TextViews.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
