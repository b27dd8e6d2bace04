package app.habit.list;

import QuaviRel.Habits;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.habit.ui.HabitFragment;

import org.parceler.Parcels;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class HabitPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * getCount() reports this list's size, so the list must not be null.
     */
    public List<Habits> habits;
    
    public HabitPagerAdapter(FragmentManager fragmentManager, List<Habits> habits) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.habits = habits;
    }

    @Override
    public int getCount() {
        return habits.size();
    }

    /**
     * One HabitFragment a habit, with the habit under "habit_item", where the fragment reads it.
     */
    @Override
    public Fragment getItem(int position) {
        HabitFragment fragment = new HabitFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("habit_item", Parcels.wrap(habits.get(position)));
        fragment.setArguments(arguments);
        return fragment;
    }
}
