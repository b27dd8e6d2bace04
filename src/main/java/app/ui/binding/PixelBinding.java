/*
 * Inflates or binds the per-year pixel screen and collects its views, checking each required one
 * before the binding is built. bind walks the views in a fixed order and fills a MonthGrid from
 * twelve month lists found under the grid view. It either returns a complete binding or throws,
 * naming the first absent id. inflate is bind applied to a freshly inflated layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.rennenia.R;

/**
 * Holds the views of activity_pixel: the year spinner, the year strip, the day numbers and the
 * month grid. Every field is final and assigned only in the constructor.
 */
public final class PixelBinding {

    public final LinearLayout root;

    public final TextView habitTitle;
    public final AppCompatSpinner yearSpinner;
    public final RecyclerView yearList;
    public final RecyclerView numbersList;
    public final MonthGrid monthGrid;

    /**
     * The layout is inflated with no parent, so the root is not attached and its layout_
     * attributes have no parent to resolve against. The caller must place binding.root itself.
     */
    public static PixelBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_pixel, null, false));
    }

    /**
     * Looks up the required views in a fixed order. The first one missing is named in a
     * NullPointerException.
     */
    public static PixelBinding bind(View root) {
        // id always holds the id of the lookup in progress, so when a check fails, the throw below
        // names that view.
        int id;
        // Every failed check breaks out of this labelled block to the throw. Only a run that finds
        // all seventeen views reaches the return.
        missingView:
        {
            id = R.id.habit_title;
            TextView habitTitle = root.findViewById(id);
            if (habitTitle == null) break missingView;

            id = R.id.year_spinner;
            AppCompatSpinner yearSpinner = root.findViewById(id);
            if (yearSpinner == null) break missingView;

            id = R.id.year_recyclerView;
            RecyclerView yearList = root.findViewById(id);
            if (yearList == null) break missingView;

            id = R.id.numbers_recyclerView;
            RecyclerView numbersList = root.findViewById(id);
            if (numbersList == null) break missingView;

            id = R.id.month_grid;
            View monthGrid = root.findViewById(id);
            if (monthGrid == null) break missingView;

            // The month views are looked up on the grid, in month order.
            RecyclerView[] months = new RecyclerView[12];
            for (int i = 0; i < 12; i++) {
                // id is set before each month lookup, so a missing month5 view makes the message
                // name R.id.month5 and not the grid.
                id = MonthGrid.monthIds[i];
                months[i] = monthGrid.findViewById(id);
                if (months[i] == null) break missingView;
            }

            // The layout root and the grid must be LinearLayouts, or these casts throw.
            return new PixelBinding((LinearLayout) root, habitTitle, yearSpinner, yearList, numbersList,
                    new MonthGrid((LinearLayout) monthGrid, months[0], months[1], months[2], months[3],
                            months[4], months[5], months[6], months[7], months[8], months[9],
                            months[10], months[11]));
        }
        // getResourceName gives the full name in package:type/entry form, so the message
        // identifies the absent view's id entry.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    /**
     * Callers may also build the binding directly and skip bind's checks. In that case any of
     * these views may be null.
     */
    public PixelBinding(

            final LinearLayout root,

            final TextView habitTitle,

            final AppCompatSpinner yearSpinner,

            final RecyclerView yearList,

            final RecyclerView numbersList,

            final MonthGrid monthGrid
    ) {
        this.root = root;
        this.habitTitle = habitTitle;
        this.yearSpinner = yearSpinner;
        this.yearList = yearList;
        this.numbersList = numbersList;
        this.monthGrid = monthGrid;
    }

    /**
     * The twelve month columns of the grid, January first. Each is a list of one cell a day.
     */
    public static final class MonthGrid {

        /**
         * Index i holds the id for month i + 1, which is why bind's months[0] becomes month1.
         */
        public static final int[] monthIds = {R.id.month1, R.id.month2, R.id.month3, R.id.month4,
                R.id.month5, R.id.month6, R.id.month7, R.id.month8, R.id.month9, R.id.month10,
                R.id.month11, R.id.month12};

        public final LinearLayout root;

        public final RecyclerView month1;
        public final RecyclerView month2;
        public final RecyclerView month3;
        public final RecyclerView month4;
        public final RecyclerView month5;
        public final RecyclerView month6;
        public final RecyclerView month7;
        public final RecyclerView month8;
        public final RecyclerView month9;
        public final RecyclerView month10;
        public final RecyclerView month11;
        public final RecyclerView month12;

        public MonthGrid(

                final LinearLayout root,

                final RecyclerView month1,

                final RecyclerView month2,

                final RecyclerView month3,

                final RecyclerView month4,

                final RecyclerView month5,

                final RecyclerView month6,

                final RecyclerView month7,

                final RecyclerView month8,

                final RecyclerView month9,

                final RecyclerView month10,

                final RecyclerView month11,

                final RecyclerView month12
        ) {
            this.root = root;
            this.month1 = month1;
            this.month2 = month2;
            this.month3 = month3;
            this.month4 = month4;
            this.month5 = month5;
            this.month6 = month6;
            this.month7 = month7;
            this.month8 = month8;
            this.month9 = month9;
            this.month10 = month10;
            this.month11 = month11;
            this.month12 = month12;
        }

        /**
         * Month 1 to 12 gives that month's view.
         */
        public RecyclerView month(int month) {
            // A new array is built on each call and indexed from zero. month(1) returns month1 and
            // month(12) returns month12, while 0 or 13 throws ArrayIndexOutOfBoundsException.
            return new RecyclerView[]{month1, month2, month3, month4, month5, month6, month7, month8,
                    month9, month10, month11, month12}[month - 1];
        }
    }
}
