/*
 * Holds the views of one habit page as final fields that the constructor fills once. Nothing is
 * looked up here, so the caller must supply every view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_habits, one habit page of the home pager. HabitFragment looks them up, and
 * the page's HistoryAdapter writes the month's progress into completedJobs, progressPercentage
 * and progressbar.
 */
public final class HabitBinding {

    public final CardView rootView;
    public final ImageView addHabitBtn;
    public final RelativeLayout addHabitLayout;
    /**
     * completedJobs, habitTitle and progressPercentage are all TextViews, so only their parameter
     * position tells them apart.
     */
    public final TextView completedJobs;
    /**
     * habitIcon, addHabitBtn and moreBtn share the ImageView type, and the same matching by
     * position applies.
     */
    public final ImageView habitIcon;
    public final LinearLayout habitLayout;
    public final TextView habitTitle;
    public final RecyclerView historyRecyclerView;
    public final ImageView moreBtn;
    public final TextView progressPercentage;
    public final ProgressBar progressbar;

    /**
     * rootView and root are the same layout root.
     */
    public HabitBinding(
            final CardView rootView,
            final ImageView addHabitBtn,
            final RelativeLayout addHabitLayout,
            final TextView completedJobs,
            final ImageView habitIcon,
            final LinearLayout habitLayout,
            final TextView habitTitle,
            final RecyclerView historyRecyclerView,
            final ImageView moreBtn,
            final RelativeLayout progressLayout,
            final TextView progressPercentage,
            final ProgressBar progressbar,
            final CardView root
    ) {
        // Each field takes its same-named parameter. A caller that swaps two views of one type,
        // such as habitIcon and moreBtn, still compiles, but every later write then lands in the
        // wrong view.
        this.rootView = rootView;
        this.addHabitBtn = addHabitBtn;
        this.addHabitLayout = addHabitLayout;
        this.completedJobs = completedJobs;
        this.habitIcon = habitIcon;
        this.habitLayout = habitLayout;
        this.habitTitle = habitTitle;
        this.historyRecyclerView = historyRecyclerView;
        this.moreBtn = moreBtn;
        this.progressPercentage = progressPercentage;
        this.progressbar = progressbar;
    }
}
