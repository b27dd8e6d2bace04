/*
 * Pager listener built over the same list that backs the home pager; only a page selection has an
 * effect, and the scroll callbacks do nothing.
 */
package app.habit.dialog;

import QuaviRel.Habits;

import androidx.viewpager.widget.ViewPager;

import com.rennenia.ActivityHome;

import java.util.List;

/**
 * Keeps the theme color and selectedHabitId in step with the page shown.
 */
public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
  public final ActivityHome home;
  public final List<Habits> habits;

  public HomePageChangeListener(ActivityHome activityHome, List<Habits> list) {
    this.home = activityHome;
    this.habits = list;
  }

  @Override
  public void onPageScrolled(int i, float v, int pixels) {

  }
  @Override
  public void onPageSelected(int i) {
    // A page index at or past the list size is ignored, so the theme and the selected id stay as
    // they were.
    if (habits.size() > i) {
      home.applyThemeColor(habits.get(i).getHabitColor());
      ActivityHome.selectedHabitId = habits.get(i).getId();
    }
  }


  @Override
  public void onPageScrollStateChanged(int i) {

  }
}
