package app.habit.list;

import QuaviRel.Habits;

import java.util.List;

import k.k.b.r_2;
import k.k.b.y;

public class HabitPagerAdapter extends y {

    /**
     * c() reports this list's size, so the list must not be null.
     */
    public List<Habits> habits;
    
    public HabitPagerAdapter(r_2 fragmentManager, List<Habits> habits) {
        super(fragmentManager, 1);
        this.habits = habits;
    }

    @Override
    public int c() {
        return habits.size();
    }
}
