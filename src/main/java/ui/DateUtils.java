/*
 * Collects static date helpers built around the "yyyy-MM-dd" string form: dateFormat parses such
 * strings, and most methods reformat the parsed Date with another pattern in the default locale
 * and time zone. Parse failures are printed and turned into null or 0 instead of being thrown, so
 * callers must check results. Day arithmetic goes through Calendar in minusDaysFrom, and entryDays
 * with daysInMonth derive how many days a month entry counts for a weekly frequency.
 */
package ui;

import android.content.res.Resources;

import app.db.HistoryEntry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * Orders entries by their date string parsed as yyyy-MM-dd, earliest first, comparing epoch
     * milliseconds so entries on the same day compare equal.
     */
    public static Comparator<HistoryEntry> byDateComparator =  new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            HistoryEntry historyEntry1 = (HistoryEntry) o1;
            HistoryEntry historyEntry2 = (HistoryEntry) o2;
            Date date1 = null, date2 = null;
            try {
                date1 = dateFormat().parse(historyEntry1.date);
                date2 = dateFormat().parse(historyEntry2.date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return Long.compare(date1.getTime(), date2.getTime());
        }
    };

    /**
     * Turns a yyyy-MM-dd string into a short weekday, month and day label in the device locale;
     * returns null if parsing fails.
     */
    public static String formatDisplayDate(String dateStr) {
        SimpleDateFormat sy = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
        try {
            return sy.format(
                    dateFormat().parse(dateStr)
            );

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int currentMonth() {
        return Integer.parseInt(new SimpleDateFormat("M", Locale.getDefault()).format(new Date()));
    }

    public static int currentYear() {
        return Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date()));
    }

    /**
     * The added 0.5 makes a later (int) cast round to nearest: at density 2.0, 15dp gives 30.5,
     * cast to 30; at 1.5 it gives 23.0, cast to 23.
     */
    public static float dpToPx(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }


    public static String todayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    public static String currentMonthNumber() {
        return new SimpleDateFormat("M", Locale.getDefault()).format(new Date());
    }

    public static String currentYearString() {
        return new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
    }

    /**
     * Returns whole days, rounded so that a daylight-saving hour does not lose a day; negative when
     * endDate is before startDate; 0 when either date fails to parse.
     */
    public static long daysBetween(SimpleDateFormat simpleDateFormat, String startDate, String endDate) {
        long diff = 0;
        try {
            diff = simpleDateFormat.parse(endDate).getTime() - simpleDateFormat.parse(startDate).getTime();
            // Dividing by one day in milliseconds and rounding means a 23-hour span, about 0.96
            // days, still counts as 1.
            diff = Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    public static SimpleDateFormat dateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    /**
     * Keeps the first two characters of the locale's abbreviated weekday, so a three-letter
     * abbreviation becomes two letters; shorter names are returned whole.
     */
    public static String shortWeekday(String date) {
        String weekday = weekdayShort(date);
        if (weekday.length() >= 2) {
            weekday = weekday.substring(0, 2);
        }
        return weekday;
    }

    /**
     * Month is 1-based; any other number, including values outside 1 to 12, falls to 31. February
     * gets 29 whenever year % 4 is 0.
     */
    public static int daysInMonth(int month, int year) {
        switch (month) {
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return year % 4 == 0 ? 29 : 28;
            default:
                return 31;

        }
    }

    public static String monthNumber(String dateStr) {
        SimpleDateFormat sy = new SimpleDateFormat("M", Locale.getDefault());
        try {
            return sy.format(
                    dateFormat().parse(dateStr)
            );

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the first of that month in the current year, parses it back and formats it as the
     * locale's short month name, e.g. month 3 yields the abbreviation for March; the unpadded
     * month still parses under the MM pattern.
     */
    public static String monthAbbrev(int month) {
        String dateStr = DateUtils.currentYearString() + "-" + month + "-1";
        SimpleDateFormat sy = new SimpleDateFormat("MMM", Locale.getDefault());
        try {
            return sy.format(
                    dateFormat().parse(dateStr)
            );

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String minusDays(String dateStr, int days) {
        try {
            Date subtractedDate = minusDaysFrom(dateFormat().parse(dateStr), days);
            return dateFormat().format(subtractedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Calendar.add carries across month and year ends, so subtracting 1 from the first of a month
     * lands on the previous month's last day; a negative count moves forward.
     */
    public static Date minusDaysFrom(Date parsedDate, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedDate);
        calendar.add(Calendar.DATE, -1 * days);
        return calendar.getTime();
    }

    public static String dayOfMonth(String dateStr) {
        SimpleDateFormat sy = new SimpleDateFormat("d", Locale.getDefault());
        try {
            return sy.format(
                    dateFormat().parse(dateStr)
            );

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String weekdayShort(String dateStr) {
        SimpleDateFormat sy = new SimpleDateFormat("EEE", Locale.getDefault());
        try {
            return sy.format(
                    dateFormat().parse(dateStr)
            );

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String dayMonthShift(String dateStr, int shift) {
        SimpleDateFormat sy = new SimpleDateFormat("dd MMM", Locale.getDefault());
        try {
            return sy.format(
                    minusDaysFrom(dateFormat().parse(dateStr), shift)
            );

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String dayOfMonthShift(String dateStr, int shift) {
        SimpleDateFormat sy = new SimpleDateFormat("dd", Locale.getDefault());
        try {
            return sy.format(
                    minusDaysFrom(dateFormat().parse(dateStr), shift)
            );

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Yields midnight of that day in the default time zone as epoch milliseconds, or 0 if the
     * string does not parse.
     */
    public static long toMillis(String onboardTime) {
        long onboardMilis = 0;
        try {
            onboardMilis = dateFormat().parse(onboardTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return onboardMilis;
    }

    public static String todayDay() {
        return new SimpleDateFormat("d", Locale.getDefault()).format(new Date());
    }

    /**
     * ReminderHelper.addEntry computes the same count but passes frequencies above 7 through
     * unchanged, whereas here they are multiplied by 4.
     */
    public static int entryDays(int habitFrequency, String monthNumber, String yearString) {
        return habitFrequency == 7
                ? DateUtils.daysInMonth(
                Integer.parseInt(monthNumber), Integer.parseInt(yearString))
                : habitFrequency * 4;
    }

    /**
     * Unlike dpToPx, no 0.5 is added, so casting the result to int truncates instead of rounding.
     */
    public static float spToPx(Resources resources, float sp) {
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }
}
