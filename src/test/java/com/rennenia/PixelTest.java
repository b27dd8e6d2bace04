package com.rennenia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.until;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import app.db.HabitRepository;
import app.db.HistoryEntry;
import app.db.HistoryRepository;
import app.db.InsertYearHistoryTask;
import app.db.YearHistory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.AppRun;
import ui.Constants;
import ui.DateUtils;

/** Issue 9: a habit's year in pixels, opened from its summary. */
@RunWith(RobolectricTestRunner.class)
public class PixelTest {

    @Before
    public void setUp() {
        // a spinner tells its listener of a new selection once, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        AppRun.reset();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void showsTheCompletedDaysOfEachMonthOfTheChosenYear() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        RoomDataBase db = RoomDataBase.getInstance(app);
        int year = DateUtils.currentYear() - 1;
        // a habit as ActivityAddHabit stores it, with last year and this one; last year's rows: every
        // day of March, the days 5 to 9 done, and the first 20 days of August, the 20th done
        new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits("Read", 3, Constants.colorOptions[3], 7, "1", 0, "None", "None", "None", "None", 0)).get();
        new InsertYearHistoryTask(db.yearsHistoryDao()).execute(new YearHistory(1, String.valueOf(year))).get();
        new InsertYearHistoryTask(db.yearsHistoryDao()).execute(new YearHistory(1, String.valueOf(year + 1))).get();
        for (int day = 1; day <= 31; day++) row(db, year, 3, day, day >= 5 && day <= 9);
        for (int day = 1; day <= 20; day++) row(db, year, 8, day, day == 20);

        ActivitySummary summary = Robolectric.buildActivity(ActivitySummary.class,
                new Intent(app, ActivitySummary.class).putExtra("habit_id", 1)).setup().get();
        until(() -> summary.habit != null);
        summary.findViewById(R.id.pixel_btn).performClick();
        Intent started = shadowOf(summary).getNextStartedActivity();
        assertEquals(1, started.getIntExtra("habit_id", 0));
        ActivityPixel pixel = Robolectric.buildActivity(ActivityPixel.class, started).setup().get();

        // this year opens first, where no day is stored; then last year is picked
        until(() -> pixel.loadedCount == 12 && !pixel.loadingDialog.dialog.isShowing());
        AppRun.run(300);
        cells(pixel, year + 1, false);
        ((Spinner) pixel.findViewById(R.id.year_spinner)).setSelection(0);
        until(() -> pixel.loadedCount == 12 && !pixel.loadingDialog.dialog.isShowing());
        AppRun.run(300);
        assertEquals(31 + 20, pixel.pixelItems.size());
        cells(pixel, year, true);
        // each day number stands beside its own row of cells, down to the 31st
        View day31 = pixel.binding.numbersList.findViewHolderForAdapterPosition(30).itemView;
        assertEquals("31", ((TextView) day31).getText().toString());
        assertEquals(pixel.binding.monthGrid.month(3).findViewHolderForAdapterPosition(30).itemView.getTop(), day31.getTop());
    }

    static void row(RoomDataBase db, int year, int month, int day, boolean done) throws Exception {
        String date = year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
        new HistoryRepository.InsertHistoryTask(db.historyDao()).execute(new HistoryEntry(1, date, "", String.valueOf(month),
                String.valueOf(year), done, false, 7, DateUtils.toMillis(date), "0")).get();
    }

    /**
     * Each month's 31 cells, in the colour each cell paints (cells share their drawable's state): the habit's colour on the done days, grey on the other stored days, white
     * on days without a row, the background past the month's end.
     */
    static void cells(ActivityPixel pixel, int year, boolean stored) {
        for (int m = 1; m <= 12; m++) {
            RecyclerView column = pixel.binding.monthGrid.month(m);
            assertEquals(31, column.getAdapter().getItemCount());
            for (int day = 1; day <= 31; day++) {
                boolean row = stored && (m == 3 || m == 8 && day <= 20);
                boolean done = row && (m == 3 ? day >= 5 && day <= 9 : day == 20);
                int colour = done ? Constants.colorOptions[3] : row ? R.color.colorGrayLite
                        : day <= DateUtils.daysInMonth(m, year) ? R.color.colorWhite : R.color.colorBackgroundGray;
                GradientDrawable cell = (GradientDrawable) column.findViewHolderForAdapterPosition(day - 1).itemView
                        .findViewById(R.id.pixelView).getBackground();
                assertEquals(m + "/" + day, pixel.getColor(colour), shadowOf(cell).getLastSetColor());
            }
        }
    }
}
