/*
 * Runs when the observed habit list changes and lays out the home screen in one of two modes
 * chosen by preferences. Both modes append a "LastItem" placeholder habit unless contains already
 * finds one, select the first entry's id and store the list on the activity. Vertical mode fills a
 * seven-day date strip, drops the last entry and starts the HabitLoadTask and CompletionCountTask
 * chain on a fresh single-thread executor. Horizontal mode keeps the placeholder as a final pager
 * page, builds the pager adapter over the list and attaches a HomePageChangeListener.
 */
package app.habit.dialog;

import QuaviRel.Habits;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.habit.list.HabitPagerAdapter;
import app.model.NameHolder;
import com.rennenia.ActivityHome;
import com.rennenia.R;
import ui.DateUtils;

import java.util.List;
import java.util.concurrent.Executors;

public class HabitsLoadedCallback implements androidx.lifecycle.Observer {
  public final ActivityHome home;

  public HabitsLoadedCallback(ActivityHome home) {
    this.home = home;
  }

  @Override
  public void onChanged(Object o) {
    // The observed value is cast unchecked to a list of Habits, and this same list is modified in
    // place below.
    List<Habits> list = (List<Habits>) o;
    if (!home.preferences.isHorizontalView()) {
      home.weekDates.clear();
      // The offset passed is 6 - i, running from 6 down to 0, so weekDates runs oldest to newest;
      // on the 10th of a month the strip shows the 4th through the 10th.
      for (int i = 0; i < 7; i++) {
        NameHolder purchaseItem = new NameHolder();
        purchaseItem.text = DateUtils.minusDays(DateUtils.todayDate(), (6 - i));
        home.weekDates.add(purchaseItem);
      }
      home.verticalBinding.dateLayout.item1.setOnClickListener(home);
      home.verticalBinding.dateLayout.item2.setOnClickListener(home);
      home.verticalBinding.dateLayout.item3.setOnClickListener(home);
      home.verticalBinding.dateLayout.item4.setOnClickListener(home);
      home.verticalBinding.dateLayout.item5.setOnClickListener(home);
      home.verticalBinding.dateLayout.item6.setOnClickListener(home);
      home.verticalBinding.dateLayout.item7.setOnClickListener(home);
      home.verticalBinding.dateLayout.date1.setText(DateUtils.dayOfMonth(home.weekDates.get(0).text));
      home.verticalBinding.dateLayout.day1.setText(DateUtils.shortWeekday(home.weekDates.get(0).text));
      home.verticalBinding.dateLayout.date2.setText(DateUtils.dayOfMonth(home.weekDates.get(1).text));
      home.verticalBinding.dateLayout.day2.setText(DateUtils.shortWeekday(home.weekDates.get(1).text));
      home.verticalBinding.dateLayout.date3.setText(DateUtils.dayOfMonth(home.weekDates.get(2).text));
      home.verticalBinding.dateLayout.day3.setText(DateUtils.shortWeekday(home.weekDates.get(2).text));
      home.verticalBinding.dateLayout.date4.setText(DateUtils.dayOfMonth(home.weekDates.get(3).text));
      home.verticalBinding.dateLayout.day4.setText(DateUtils.shortWeekday(home.weekDates.get(3).text));
      home.verticalBinding.dateLayout.date5.setText(DateUtils.dayOfMonth(home.weekDates.get(4).text));
      home.verticalBinding.dateLayout.day5.setText(DateUtils.shortWeekday(home.weekDates.get(4).text));
      home.verticalBinding.dateLayout.date6.setText(DateUtils.dayOfMonth(home.weekDates.get(5).text));
      home.verticalBinding.dateLayout.day6.setText(DateUtils.shortWeekday(home.weekDates.get(5).text));
      home.verticalBinding.dateLayout.date7.setText(DateUtils.dayOfMonth(home.weekDates.get(6).text));
      home.verticalBinding.dateLayout.day7.setText(DateUtils.shortWeekday(home.weekDates.get(6).text));
      home.setSelectedItem(false, 0, home.selectedItemLayout, home.selectedDayView,
          home.selectedDateView);
    }
    // Whether the placeholder is seen as already present depends on Habits.equals, so repeated
    // notifications of the same list add it at most once only as far as equals matches it.
    Habits lastItem = new Habits("LastItem", 0, R.color.colorPrimary, 0, "",
        list.size(), "", "", "", "", 0);
    if (!list.contains(lastItem)) {
      list.add(lastItem);
    }
    // list.get(0) is always valid here, because the list holds at least the placeholder; with no
    // real habits the placeholder's id is selected.
    ActivityHome.selectedHabitId = list.get(0).getId();
    home.habits = list;
    if (home.preferences.isHorizontalView()) {
      home.applyThemeColor(list.get(0).getHabitColor());
      home.homeBinding.removeAdsBtn.setOnClickListener(home);
      home.homeBinding.settingsBtn.setOnClickListener(home);
      home.homeBinding.removeAdsBtn.setOnClickListener(home);
      // pagerAdapter must be assigned here because it is read back below for the change
      // notification.
      home.homeBinding.viewPager.setAdapter(home.pagerAdapter = new HabitPagerAdapter(home.getSupportFragmentManager(), list));
      home.homeBinding.viewPager.setOffscreenPageLimit(1);
      home.homeBinding.viewPager.setPadding(20, 0, 20, 0);
      home.homeBinding.viewPager.setClipToPadding(false);
      // Side padding of 20 with clipToPadding off and a page margin of -30 lets the neighbouring
      // pages show at the edges.
      home.homeBinding.viewPager.setPageMargin(-30);
      home.homeBinding.viewPager.setCurrentItem(0);
      ViewGroup vg = home.homeBinding.viewPager;
      vg.requestTransparentRegion(vg);
      ViewPager pager = home.homeBinding.viewPager;
      // The listener holds this same list, so its bounds check counts the placeholder page too.
      HomePageChangeListener pageChangeListener = new HomePageChangeListener(home, list);
      pager.addOnPageChangeListener(pageChangeListener);
      home.pagerAdapter.notifyDataSetChanged();
    } else {
      // Drops the last entry, the placeholder appended above, so the load chain does not visit it.
      list.remove(list.size() - 1);
      home.verticalBinding.addHabitBtn.setOnClickListener(home);
      home.verticalBinding.settingsBtn.setOnClickListener(home);
      home.verticalBinding.removeAdsBtn.setOnClickListener(home);
      // A new executor is created each time because CompletionCountTask shuts the previous one
      // down once the last habit is counted.
      home.executor = Executors.newSingleThreadExecutor();
      home.habitRows.clear();
      home.pendingCount = 0;
      // With no real habits the chain never starts and the items are animated in at once;
      // otherwise pendingCount 0 picks the first habit.
      if (!list.isEmpty()) {
        home.habit = list.get(home.pendingCount);
        home.executor.execute(new HabitLoadTask(home, home.habit));
      } else {
        home.animateItemsIn();
      }
    }
  }
}
