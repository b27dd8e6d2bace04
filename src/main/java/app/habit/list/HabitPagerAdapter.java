package app.habit.list;

import QuaviRel.Habits;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class HabitPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * getCount() reports this list's size, so the list must not be null.
     */
    public List<Habits> habits;
    
    public HabitPagerAdapter(FragmentManager fragmentManager, List<Habits> habits) {
        super(fragmentManager, 1);
        this.habits = habits;
    }

    @Override
    public int getCount() {
        return habits.size();
    }
}
