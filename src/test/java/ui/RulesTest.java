package ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import app.db.HabitRepository;
import app.db.HistoryEntry;
import app.db.MonthsHistoryRepository;

import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reminder.ReminderHelper;
import testutil.AppRun;

/** The date, goal and label rules the launch and the home list rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @After
    public void reset() {
        AppRun.reset();
    }

    /** The splash's count of missing days: calendar days, across months, years and a daylight-saving change. */
    @Test
    public void missingDaysAreCalendarDays() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            assertEquals(3, DateUtils.daysBetween(DateUtils.dateFormat(), "2024-03-29", "2024-04-01")); // spring forward: 71 hours
            assertEquals(3, DateUtils.daysBetween(DateUtils.dateFormat(), "2023-12-30", "2024-01-02"));
            assertEquals(-2, DateUtils.daysBetween(DateUtils.dateFormat(), "2024-10-28", "2024-10-26")); // fall back: 49 hours
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The summary's and pixels' order of a month's rows: earliest first, and two rows of one date are even. */
    @Test
    public void rowsOrderByDate() {
        HistoryEntry first = new HistoryEntry(1, "2024-02-29", "", "2", "2024", false, false, 7, 0L, "0");
        HistoryEntry second = new HistoryEntry(1, "2024-03-01", "", "3", "2024", false, false, 7, 0L, "0");
        assertEquals(Arrays.asList(-1, 1, 0), Arrays.asList(DateUtils.byDateComparator.compare(first, second),
                DateUtils.byDateComparator.compare(second, first), DateUtils.byDateComparator.compare(second, second)));
    }

    /** A month's goal: every day is the month's length (February of leap years too), n times a week is 4n. */
    @Test
    public void monthGoalFollowsTheFrequency() throws Exception {
        assertEquals(Arrays.asList(29, 28, 30, 31, 29, 12), Arrays.asList(DateUtils.daysInMonth(2, 2024), DateUtils.daysInMonth(2, 2023),
                DateUtils.daysInMonth(4, 2024), DateUtils.daysInMonth(12, 2024), DateUtils.entryDays(7, "2", "2024"), DateUtils.entryDays(3, "2", "2024")));
        Application app = RuntimeEnvironment.getApplication();
        new HabitRepository.InsertHabitTask(RoomDataBase.getInstance(app).habitDao()).execute(new Habits("Read", 1, 2, 7, "100", 0, "None", "None", "None", "None", 0)).get();
        ReminderHelper.addEntry("2", "2024", 1, 7, app);
        ReminderHelper.addEntry("3", "2024", 1, 3, app);
        AppRun.until(() -> AppRun.inBackground(() -> new MonthsHistoryRepository(app).getMonthHistory(1, "2024", "3")) != null);
        assertEquals(29, AppRun.inBackground(() -> new MonthsHistoryRepository(app).getMonthHistory(1, "2024", "2")).totalGoals);
        assertEquals(12, AppRun.inBackground(() -> new MonthsHistoryRepository(app).getMonthHistory(1, "2024", "3")).totalGoals);
    }

    /** What the lists show: money on its chosen side, minutes over an hour split, counts grouped. */
    @Test
    public void unitAndMoneyLabels() {
        assertEquals(Arrays.asList("$12", "12€", "€", "2h 15m", "60m", "12,345"), Arrays.asList(FormatUtils.formatLeftRight("$:Left", "12"),
                FormatUtils.formatLeftRight("€:Right", "12"), FormatUtils.firstPart("€:Right"), FormatUtils.formatHoursMinutes("135"),
                FormatUtils.formatHoursMinutes("60"), FormatUtils.formatNumber(12345)));
    }
}
