package app.habit.list;

import androidx.fragment.app.Fragment;

import app.habit.ui.HabitFragment;
import com.rennenia.ActivityHome;

/**
 * After a day is marked done or undone, the entry and the month's total are already changed in
 * memory; refresh redraws the home screen's habit lists from them, so each row's check mark and
 * progress show the new state.
 */
public class HabitStatsUtil {

    public static void refresh() {
        ActivityHome home = (ActivityHome) ActivityHome.activityInstance;
        // the rows of the vertical layout
        if (home.habitsAdapter != null) {
            home.habitsAdapter.notifyDataSetChanged();
        }
        // the history lists on the pages of the pager layout
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HabitFragment && ((HabitFragment) fragment).historyAdapter != null) {
                ((HabitFragment) fragment).historyAdapter.notifyDataSetChanged();
            }
        }
    }
}
