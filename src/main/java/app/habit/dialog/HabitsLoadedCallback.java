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

/**
 * Takes the loaded habit list and builds either the horizontal pager or the vertical week header
 * with rows for each habit.
 */
public class HabitsLoadedCallback implements androidx.lifecycle.Observer {
  public final ActivityHome home;

  public HabitsLoadedCallback(ActivityHome home) {
    this.home = home;
  }

  @Override
  public void onChanged(Object o) {
    List<Habits> list = (List<Habits>) o;
    // The week header is set up only for the vertical view.
    if (!home.preferences.isHorizontalView()) {
      home.purchaseItems.clear();
      // Seven days, oldest first: index 0 is today minus 6 days and index 6 is today.
      for (int i = 0; i < 7; i++) {
        NameHolder purchaseItem = new NameHolder();
        purchaseItem.text = DateUtils.minusDays(DateUtils.todayDate(), (6 - i));
        home.purchaseItems.add(purchaseItem);
      }
      home.verticalBinding.weekHeader.dayLayout1.setOnClickListener(home);
      home.verticalBinding.weekHeader.dayLayout2.setOnClickListener(home);
      home.verticalBinding.weekHeader.dayLayout3.setOnClickListener(home);
      home.verticalBinding.weekHeader.dayLayout4.setOnClickListener(home);
      home.verticalBinding.weekHeader.dayLayout5.setOnClickListener(home);
      home.verticalBinding.weekHeader.dayLayout6.setOnClickListener(home);
      home.verticalBinding.weekHeader.dayLayout7.setOnClickListener(home);
      home.verticalBinding.weekHeader.dateText1.setText(DateUtils.dayOfMonth(home.purchaseItems.get(0).text));
      home.verticalBinding.weekHeader.weekdayText1.setText(DateUtils.shortWeekday(home.purchaseItems.get(0).text));
      home.verticalBinding.weekHeader.dateText2.setText(DateUtils.dayOfMonth(home.purchaseItems.get(1).text));
      home.verticalBinding.weekHeader.weekdayText2.setText(DateUtils.shortWeekday(home.purchaseItems.get(1).text));
      home.verticalBinding.weekHeader.dateText3.setText(DateUtils.dayOfMonth(home.purchaseItems.get(2).text));
      home.verticalBinding.weekHeader.weekdayText3.setText(DateUtils.shortWeekday(home.purchaseItems.get(2).text));
      home.verticalBinding.weekHeader.dateText4.setText(DateUtils.dayOfMonth(home.purchaseItems.get(3).text));
      home.verticalBinding.weekHeader.weekdayText4.setText(DateUtils.shortWeekday(home.purchaseItems.get(3).text));
      home.verticalBinding.weekHeader.dateText5.setText(DateUtils.dayOfMonth(home.purchaseItems.get(4).text));
      home.verticalBinding.weekHeader.weekdayText5.setText(DateUtils.shortWeekday(home.purchaseItems.get(4).text));
      home.verticalBinding.weekHeader.dateText6.setText(DateUtils.dayOfMonth(home.purchaseItems.get(5).text));
      home.verticalBinding.weekHeader.weekdayText6.setText(DateUtils.shortWeekday(home.purchaseItems.get(5).text));
      home.verticalBinding.weekHeader.dateText7.setText(DateUtils.dayOfMonth(home.purchaseItems.get(6).text));
      home.verticalBinding.weekHeader.weekdayText7.setText(DateUtils.shortWeekday(home.purchaseItems.get(6).text));
      home.setSelectedItem(false, 0, home.selectedItemLayout, home.selectedDayView,
          home.selectedDateView);
    }
    // Appends a placeholder habit as the final entry, at most once. Habits equality decides
    // whether it is already present.
    Habits lastItem = new Habits("LastItem", 0, R.color.colorPrimary, 0, "",
        list.size(), "", "", "", "", 0);
    if (!list.contains(lastItem)) {
      list.add(lastItem);
    }
    // get(0) cannot fail here because the placeholder ensures at least one entry. In the vertical
    // view it may be the placeholder's id.
    ActivityHome.sessionFlag = list.get(0).getId();
    home.habits = list;
    if (home.preferences.isHorizontalView()) {
      home.applyThemeColor(list.get(0).getHabitColor());
      home.homeBinding.addButton.setOnClickListener(home);
      home.homeBinding.settingsButton.setOnClickListener(home);
      home.homeBinding.addButton.setOnClickListener(home);
      // dataHolder must be assigned here because it is read back below for the change
      // notification.
      home.homeBinding.habitPager.setAdapter(home.dataHolder = new HabitPagerAdapter(home.getSupportFragmentManager(), list));
      home.homeBinding.habitPager.setOffscreenPageLimit(1);
      home.homeBinding.habitPager.setPadding(20, 0, 20, 0);
      home.homeBinding.habitPager.setClipToPadding(false);
      home.homeBinding.habitPager.setPageMargin(-30);
      home.homeBinding.habitPager.setCurrentItem(0);
      ViewGroup vg = home.homeBinding.habitPager;
      vg.requestTransparentRegion(vg);
      ViewPager pager = home.homeBinding.habitPager;
      HomePageChangeListener pageChangeListener = new HomePageChangeListener(home, list);
      pager.addOnPageChangeListener(pageChangeListener);
      home.dataHolder.notifyDataSetChanged();
    } else {
      // Drops the last entry, which is the placeholder when it was just appended, so the vertical
      // rows hold only real habits.
      list.remove(list.size() - 1);
      home.verticalBinding.addButton.setOnClickListener(home);
      home.verticalBinding.settingsButton.setOnClickListener(home);
      home.verticalBinding.statsButton.setOnClickListener(home);
      // A fresh single-thread executor for each load runs the habit tasks one at a time.
      // CompletionCountTask shuts it down after the last habit.
      home.executor = Executors.newSingleThreadExecutor();
      home.habitRows.clear();
      // pendingCount is the index of the habit being loaded. The task chain reads it to pick the
      // next habit.
      home.pendingCount = 0;
      if (!list.isEmpty()) {
        home.habit = list.get(home.pendingCount);
        home.executor.execute(new HabitLoadTask(home, home.habit));
      } else {
        // With no habits nothing is queued, so the items animate in here. Otherwise the last
        // CompletionCountTask does it.
        home.animateItemsIn();
      }
    }
  }
}
