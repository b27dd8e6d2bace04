/*
 * Checks the home screen in its two layouts, chosen by the HorizontalView preference before
 * launch: a pager of HabitFragment pages, or a list of rows under a seven-day strip. store()
 * writes habits and their history rows through the repository tasks. It numbers ids with a counter
 * that follows insert order, and history() and completeToday() read and update those rows. Views
 * load and update asynchronously, so the tests poll them with until. Other tests cover logging
 * values, notes, the rating prompt shown on back and the remove-ads button.
 */
package com.rennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.inBackground;
import static testutil.AppRun.run;
import static testutil.AppRun.until;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;
import Utils.ArcProgress;
import app.db.HabitRepository;
import app.db.HistoryEntry;
import app.db.HistoryRepository;
import app.habit.ui.HabitFragment;
import reminder.ReminderHelper;
import ui.DateUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.AppRun;

/** The home screen's jobs: habits in both layouts, the day strip, marking days, values and notes, the rate prompt, remove-ads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Follows the ids the database assigns in insert order, starting at 0 in each test instance:
     * the first store returns 1.
     */
    int habitCount;

    @After
    public void tearDown() {
        AppRun.reset();
    }

    /** Stores a habit with one history row a value, today's first, as ActivityAddHabit and ActivitySplash make them. */
    int store(String name, String unit, String unitType, String target, String... values) throws Exception {
        RoomDataBase db = RoomDataBase.getInstance(app);
        // Pre-incremented, so the first habit is id 1 and the second id 2.
        int id = ++habitCount;
        new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits(name, 8, R.color.Red, 7,
                String.valueOf(System.currentTimeMillis()), id - 1, unit, unitType, unitType, target, 0)).get();
        for (int i = 0; i < values.length; i++) {
            // values[0] goes to today and values[i] to i days before, so seven values cover today
            // and the six days before it.
            String date = DateUtils.minusDays(DateUtils.todayDate(), i);
            new HistoryRepository.InsertHistoryTask(db.historyDao()).execute(new HistoryEntry(id, date, "",
                    DateUtils.monthNumber(date), date.substring(0, 4), false, false, 7, DateUtils.toMillis(date), values[i])).get();
        }
        return id;
    }

    /** Marks today's row done through the app's update task. */
    void completeToday(int id) throws Exception {
        // get(0) is taken as today's row, so the list is expected newest first, in the order store
        // wrote the values.
        HistoryEntry today = history(id).get(0);
        today.completed = true;
        new HistoryRepository.UpdateHistoryTask(RoomDataBase.getInstance(app).historyDao()).execute(today).get();
    }

    List<HistoryEntry> history(int id) throws Exception {
        // The third argument 7 is used the same way for every habit here, and the list comes back
        // from the constructor inside inBackground.
        return inBackground(() -> new HistoryRepository(app, id, 7).historyList);
    }

    ActivityHome home(boolean horizontal) throws Exception {
        // commit writes synchronously, so the activity reads the layout choice when it is created.
        app.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit().putBoolean("HorizontalView", horizontal).commit();
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // Gives the loading work a chance to run before the test looks at views.
        run(300);
        return home;
    }

    /** The vertical layout's row of the habit at position, once the rows are shown. */
    View row(ActivityHome home, int position) throws Exception {
        RecyclerView list = home.verticalBinding.habitsRecyclerView;
        until(() -> list.getChildCount() > 0);
        // Scrolling gets the row bound; findViewHolderForAdapterPosition returns null for rows not
        // laid out, hence the wait.
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The pager layout's page of the habit named, once its history list is shown. */
    HabitFragment page(ActivityHome home, String name) throws Exception {
        HabitFragment[] found = new HabitFragment[1];
        until(() -> {
            for (Object f : home.getSupportFragmentManager().getFragments()) {
                // The cast assumes every fragment in the manager is a HabitFragment page.
                HabitFragment page = (HabitFragment) f;
                // A page matches only once its history list has children, so its data is bound and
                // not just created.
                if (page.habit.getHabitName().equals(name) && page.hb.historyRecyclerView.getChildCount() > 0) found[0] = page;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The text of a view as the user sees it: none where the view is hidden. */
    static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        // A hidden or gone view counts as empty text, so asserts compare what the user sees.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void seesHabitsAsPagesWithHistoryAndProgress() throws Exception {
        completeToday(store("Read", "None", "None", "None", "0", "0", "0", "0", "0", "0", "0"));
        store("Walk", "steps", "Unit", "10", "5", "0", "0", "0", "0", "0", "0");
        ActivityHome home = home(true);

        HabitFragment read = page(home, "Read");
        // Two habits plus the add page make three pages.
        assertEquals(3, home.homeBinding.viewPager.getAdapter().getCount()); // and the add page last
        assertEquals("Read", read.hb.habitTitle.getText().toString());
        RecyclerView days = read.hb.historyRecyclerView;
        assertEquals(5, days.getAdapter().getItemCount());
        // Day rows are labelled relative to today, with the newest first.
        assertTrue(text(days.getChildAt(0), R.id.date_text).startsWith("Today, "));
        assertTrue(text(days.getChildAt(1), R.id.date_text).startsWith("Yesterday, "));
        // goal is the number of days the habit counts this month. If it is 30, one completed day
        // shows "1 of 30 d", and 100 / 30 gives 3 by integer division, matching both the
        // percentage text and the bar.
        int goal = DateUtils.entryDays(7, DateUtils.currentMonthNumber(), DateUtils.currentYearString());
        assertEquals("1 of " + goal + " d", read.hb.completedJobs.getText().toString());
        assertEquals(100 / goal + "%", read.hb.progressPercentage.getText().toString());
        assertEquals(100 / goal, read.hb.progressbar.getProgress());

        home.homeBinding.viewPager.setCurrentItem(1);
        HabitFragment walk = page(home, "Walk");
        // Walk logged 5 of its target 10 today, so today's row shows 50%.
        assertEquals("50%", text(walk.hb.historyRecyclerView.getChildAt(0), R.id.unit_progress));
    }

    @Test
    public void seesHabitsAsRowsUnderTheWeekStrip() throws Exception {
        completeToday(store("Read", "None", "None", "None", "0", "0", "0", "0", "0", "0", "0"));
        store("Walk", "steps", "Unit", "None", "5", "0", "0", "0", "0", "0", "0");
        ActivityHome home = home(false);

        View read = row(home, 0);
        assertEquals("Read", text(read, R.id.habit_name));
        // With target "None" the row shows only the value and unit, "5 steps".
        assertEquals("5 steps", text(row(home, 1), R.id.completed_units));
        ArcProgress arc = read.findViewById(R.id.arc_progress);
        int goal = DateUtils.entryDays(7, DateUtils.currentMonthNumber(), DateUtils.currentYearString());
        assertEquals(100 / goal, arc.progress);
        // The arc's finished stroke uses the habit's color, R.color.Red, as passed in by store.
        assertEquals(app.getColor(R.color.Red), arc.finishedStrokeColor);
        assertEquals(DateUtils.dayOfMonth(DateUtils.todayDate()), home.verticalBinding.dateLayout.date7.getText().toString());
        // The strip runs from six days ago in date1 to today in date7.
        assertEquals(DateUtils.dayOfMonth(DateUtils.minusDays(DateUtils.todayDate(), 6)), home.verticalBinding.dateLayout.date1.getText().toString());
    }

    @Test
    public void picksADayInTheStrip() throws Exception {
        // Five values: 0 today, 1 yesterday, and so on up to 4 four days ago. No rows exist before
        // that.
        store("Walk", "steps", "Unit", "None", "0", "1", "2", "3", "4");
        ActivityHome home = home(false);
        assertEquals("0 steps", text(row(home, 0), R.id.completed_units));

        home.verticalBinding.dateLayout.item3.performClick(); // four days ago
        until(() -> text(row(home, 0), R.id.completed_units).equals("4 steps"));
        // selectedPosition counts days back from today, so four days ago is 4.
        assertEquals(4, home.selectedPosition);

        // Six days ago has no history row, so the list is hidden and the no-data view is shown.
        home.verticalBinding.dateLayout.item1.performClick(); // six days ago: no history that far back
        until(() -> home.verticalBinding.noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.verticalBinding.habitsRecyclerView.getVisibility());
    }

    @Test
    public void marksADayDoneAndUndoneFromARow() throws Exception {
        int id = store("Read", "None", "None", "None", "0", "0", "0", "0", "0", "0", "0");
        ActivityHome home = home(false);
        int goal = DateUtils.entryDays(7, DateUtils.currentMonthNumber(), DateUtils.currentYearString());

        // The checkbox toggles today's completed flag in the database, and the row's count and arc
        // follow it.
        row(home, 0).findViewById(R.id.checkbox).performClick();
        until(() -> history(id).get(0).completed);
        until(() -> text(row(home, 0), R.id.completed_jobs).equals("1 of " + goal + " d"));
        assertEquals(100 / goal, ((ArcProgress) row(home, 0).findViewById(R.id.arc_progress)).progress);

        row(home, 0).findViewById(R.id.checkbox).performClick();
        until(() -> !history(id).get(0).completed);
        until(() -> text(row(home, 0), R.id.completed_jobs).equals("0 of " + goal + " d"));
        assertEquals(0, ((ArcProgress) row(home, 0).findViewById(R.id.arc_progress)).progress);
    }

    @Test
    public void marksADayDoneAndUndoneFromAPage() throws Exception {
        int id = store("Read", "None", "None", "None", "0", "0", "0", "0", "0", "0", "0");
        ActivityHome home = home(true);
        HabitFragment read = page(home, "Read");
        int goal = DateUtils.entryDays(7, DateUtils.currentMonthNumber(), DateUtils.currentYearString());

        read.hb.historyRecyclerView.getChildAt(1).findViewById(R.id.checkbox).performClick(); // yesterday
        until(() -> history(id).get(1).completed);
        // Yesterday falls in the previous month on the first day of a month, and then the month's
        // count stays 0.
        boolean thisMonth = DateUtils.monthNumber(history(id).get(1).date).equals(DateUtils.currentMonthNumber());
        // Unlike the row text, the page's count has no " d" suffix.
        assertEquals((thisMonth ? 1 : 0) + " of " + goal, read.hb.completedJobs.getText().toString());
        assertEquals((thisMonth ? 100 / goal : 0), read.hb.progressbar.getProgress());

        read.hb.historyRecyclerView.getChildAt(1).findViewById(R.id.checkbox).performClick();
        until(() -> !history(id).get(1).completed);
        assertEquals("0 of " + goal, read.hb.completedJobs.getText().toString());
        assertEquals(0, read.hb.progressbar.getProgress());
    }

    /** Opens a row's note icon dialog, clicks the given views in it and saves. */
    void logFromRow(ActivityHome home, int position, int... clicks) throws Exception {
        row(home, position).findViewById(R.id.habit_note).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The views are clicked in the order given before saving.
        for (int click : clicks) dialog.findViewById(click).performClick();
        dialog.findViewById(R.id.save_update).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logsAValueByUnitTypeFromARow() throws Exception {
        // Read takes row 0, so the logged habits sit at rows 1 to 4: Walk, Yoga, Save, Mood.
        store("Read", "None", "None", "None", "0", "0", "0", "0", "0", "0", "0");
        int walk = store("Walk", "steps", "Unit", "10", "5", "0", "0", "0", "0", "0", "0");
        int yoga = store("Yoga", "None", "Time", "None", "75", "0", "0", "0", "0", "0", "0");
        int save = store("Save", "$:Left", "Money", "None", "3", "0", "0", "0", "0", "0", "0");
        int mood = store("Mood", "None", "Rate", "None", "0", "0", "0", "0", "0", "0", "0");
        ActivityHome home = home(false);

        // Walk goes up one from 5 to 6.
        logFromRow(home, 1, R.id.plusBtn);
        // Yoga goes down one from 75 to 74, which the Time row later shows as 1h 14m.
        logFromRow(home, 2, R.id.minusBtn);
        // Save goes up twice, from 3 to 5.
        logFromRow(home, 3, R.id.plusBtn, R.id.plusBtn);
        logFromRow(home, 4, R.id.smile);
        until(() -> history(walk).get(0).completedOrMarkedTarget.equals("6") && history(yoga).get(0).completedOrMarkedTarget.equals("74")
                && history(save).get(0).completedOrMarkedTarget.equals("5") && history(mood).get(0).completedOrMarkedTarget.equals("Smile"));
        // each row shows its own type's values, whichever type's row its views were bound to before
        assertEquals("6/10 steps", text(row(home, 1), R.id.completed_units));
        // 6 of the target 10 is 60%.
        assertEquals("60%", text(row(home, 1), R.id.unit_percentage));
        assertEquals("1h 14m", text(row(home, 2), R.id.completed_units));
        assertEquals("$5", text(row(home, 3), R.id.unit_percentage));
        assertEquals(View.VISIBLE, row(home, 4).findViewById(R.id.rate_icon).getVisibility());
    }

    @Test
    public void writesAndClearsANoteFromAPage() throws Exception {
        int id = store("Read", "None", "None", "None", "0", "0", "0", "0", "0", "0", "0");
        ActivityHome home = home(true);
        HabitFragment read = page(home, "Read");

        read.hb.historyRecyclerView.getChildAt(0).findViewById(R.id.habit_note).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.habit_note_box)).setText("Felt good");
        // Saving a non-empty note stores its text and sets isNote on today's row.
        dialog.findViewById(R.id.save_button).performClick();
        until(() -> history(id).get(0).isNote && history(id).get(0).note.equals("Felt good"));

        read.hb.historyRecyclerView.getChildAt(0).findViewById(R.id.habit_note).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Felt good", ((TextView) dialog.findViewById(R.id.habit_note_box)).getText().toString());
        ((TextView) dialog.findViewById(R.id.habit_note_box)).setText("");
        // Saving an empty box clears both the text and isNote, then closes the dialog.
        dialog.findViewById(R.id.save_button).performClick();
        until(() -> !history(id).get(0).isNote && history(id).get(0).note.isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void asksForARatingOnBackFourDaysAfterTheFirstRun() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
        ActivityHome first = home(true);
        first.onBackPressed(); // the first run stamped LastTime: no prompt yet
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(first.isFinishing());

        // Moving LastTime four days back makes the next back press show the prompt.
        prefs.edit().putLong("LastTime", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4)).commit();
        ActivityHome rated = home(true);
        rated.onBackPressed();
        // While the prompt is showing, back does not finish the activity.
        assertTrue(ReminderHelper.dialog.isShowing());
        assertFalse(rated.isFinishing());
        run(100); // the question has the dialog's width, not only its Later/Rate row's
        ViewGroup prompt = (ViewGroup) ((ViewGroup) ReminderHelper.dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The question, the first child, must be wider than the row of buttons, the second child.
        assertTrue(prompt.getChildAt(0).getWidth() > prompt.getChildAt(1).getWidth());
        ReminderHelper.dialog.findViewById(R.id.rate_button).performClick();
        assertFalse(ReminderHelper.dialog.isShowing());
        // Rate sets app_rated, closes the dialog and starts an ACTION_VIEW intent for the app's
        // store page.
        assertTrue(prefs.getBoolean("app_rated", false));
        Intent store = shadowOf(rated).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.rennenia", store.getData().toString());

        // app_rated is cleared, openCount set to 3 and LastTime moved five days back, so the
        // prompt shows again.
        prefs.edit().putBoolean("app_rated", false).putInt("openCount", 3)
                .putLong("LastTime", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5)).commit();
        ActivityHome closed = home(true);
        closed.onBackPressed();
        ReminderHelper.dialog.findViewById(R.id.close_button).performClick();
        assertFalse(ReminderHelper.dialog.isShowing());
        // Closing the prompt resets openCount to 0, asks the app to exit and finishes the
        // activity.
        assertEquals(0, prefs.getInt("openCount", -1));
        assertTrue(ApplicationClass.exitRequested);
        assertTrue(closed.isFinishing());
    }

    @Test
    public void removeAdsEndsInTryAgainAndAdsStayOn() throws Exception {
        store("Read", "None", "None", "None", "0");
        ActivityHome home = home(true);
        until(() -> home.pagerAdapter != null);

        home.homeBinding.removeAdsBtn.performClick();
        assertEquals("Try again", ShadowToast.getTextOfLatestToast());
        // The default is true, so this also passes when isAds was never written; what it shows is
        // that the button did not turn ads off.
        assertTrue(app.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).getBoolean("isAds", true));
        assertEquals(View.VISIBLE, home.homeBinding.removeAdsBtn.getVisibility());
    }
}
