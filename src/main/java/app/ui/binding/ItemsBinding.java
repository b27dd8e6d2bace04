package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The seven-day strip of activity_home_vertical (date_layout). Item 1 is six days ago and item 7
 * is today; dateN shows its day of the month and dayN its short weekday.
 */
public final class ItemsBinding {

    public final TextView date1, date2, date3, date4, date5, date6, date7;
    public final TextView day1, day2, day3, day4, day5, day6, day7;
    public final LinearLayout item1, item2, item3, item4, item5, item6, item7;

    /**
     * The dates, then the days, then the items, each numbered 1 to 7.
     */
    public ItemsBinding(
            final LinearLayout root,
            final TextView date1, final TextView date2, final TextView date3, final TextView date4,
            final TextView date5, final TextView date6, final TextView date7,
            final TextView day1, final TextView day2, final TextView day3, final TextView day4,
            final TextView day5, final TextView day6, final TextView day7,
            final LinearLayout item1, final LinearLayout item2, final LinearLayout item3,
            final LinearLayout item4, final LinearLayout item5, final LinearLayout item6,
            final LinearLayout item7
    ) {
        this.date1 = date1;
        this.date2 = date2;
        this.date3 = date3;
        this.date4 = date4;
        this.date5 = date5;
        this.date6 = date6;
        this.date7 = date7;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.day7 = day7;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
    }
}
