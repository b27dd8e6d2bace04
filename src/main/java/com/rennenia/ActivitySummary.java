package com.rennenia;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.db.HabitRepository;
import app.db.HistoryEntry;
import app.db.HistoryRepository;
import app.db.YearHistoryDaoImpl;
import app.db.MonthsHistoryEntry;
import app.db.MonthsHistoryRepository;

import app.habit.dialog.HabitEntryDialog;
import app.habit.dialog.NextMonthListener;
import app.habit.dialog.PreviousMonthListener;
import app.habit.dialog.ProgressChartBuilder;
import app.habit.dialog.SummaryYearListener;
import app.habit.list.DiaryAdapter;

import app.ui.binding.HabitDetailBinding;

import ui.AdBanner;
import ui.Constants;
import ui.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One habit's summary: a month at a time (totals, chart and diary), the totals of each month of a
 * year, and the habit's edit, delete and year-in-pixels buttons. It takes the int extra "habit_id".
 */
public class ActivitySummary extends AppCompatActivity implements View.OnClickListener,
        HabitEntryDialog.Callback, DiaryAdapter.DiaryListener {

    /**
     * Top of the chart's left axis, published by ProgressChartBuilder.
     */
    public static float axisMaximum;

    public HabitDetailBinding binding;
    public int habitId;
    public Habits habit;

    // the month shown, and the current one, where the next arrow stops
    public int month, lastMonth, year, lastYear;
    /**
     * Index of the shown year in the year spinner, which lists the habit's years oldest first.
     */
    public int yearPosition;
    /**
     * Adapter position of the diary row last clicked.
     */
    public int selectedPosition;
    public String selectedYear;
    /**
     * One line a month of the selected year, January first: completed days of the month's goal.
     */
    public List<String> monthValues = new ArrayList<>();
    /**
     * Completed days in the selected year.
     */
    public int total;
    public int monthCompleted, monthGoal;

    /**
     * The shown month's entries, earliest first. The diary and the dialogs share this list.
     */
    public List<HistoryEntry> historyEntries = new ArrayList<>();
    public DiaryAdapter diaryAdapter;
    public HabitEntryDialog dialogHelper;

    public MonthTask monthTask;
    public YearTask yearTask;
    public LoadDataTask loadDataTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = HabitDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        habitId = getIntent().getIntExtra("habit_id", 0);

        // the diary rows and the dialogs reach this screen through these
        HabitEntryDialog.listener = this;
        DiaryAdapter.listener = this;

        month = lastMonth = DateUtils.currentMonth();
        year = lastYear = DateUtils.currentYear();

        binding.leftIcon.setOnClickListener(new PreviousMonthListener(this));
        binding.rightIcon.setOnClickListener(new NextMonthListener(this));
        binding.editIcon.setOnClickListener(this);
        binding.deleteIcon.setOnClickListener(this);
        binding.badgeIcon.setOnClickListener(this);

        new AdBanner(this).loadAd();

        // the habit first, then its month; the years fill the spinner, whose selection loads the
        // year's totals
        loadDataTask = new LoadDataTask();
        loadDataTask.execute();
        new YearLoader().execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from editing the habit: load it again
        if (requestCode == 1100) {
            recreate();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_btn:
                Intent intent = new Intent(this, ActivityAddHabit.class);
                intent.putExtra("habit_id", habitId);
                startActivityForResult(intent, 1100);
                break;

            case R.id.delete_btn:
                // its history, month and year rows go with it by cascade
                new HabitRepository.DeleteHabitTask(RoomDataBase.getInstance(this).habitDao()).execute(habit);
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.pixel_btn:
                Intent pixelIntent = new Intent(this, ActivityPixel.class);
                pixelIntent.putExtra("habit_id", habitId);
                startActivity(pixelIntent);
                break;
        }
    }

    /**
     * Shows the month's label, arrows and totals, and selects the month's year in the spinner.
     */
    public void refreshView() {
        binding.dateText.setText(DateUtils.monthAbbrev(month) + " " + year);
        // the arrows fade where their listeners stop
        binding.leftIcon.setAlpha(month == 1 && yearPosition <= 0 ? 0.3f : 1f);
        binding.rightIcon.setAlpha(month >= lastMonth && year >= lastYear ? 0.3f : 1f);
        binding.categorySpinner.setSelection(yearPosition);

        // A month without a goal shows 0%. Above the goal it stays at 100%.
        int percent = monthGoal > 0 ? monthCompleted * 100 / monthGoal : 0;
        if (percent > 100) percent = 100;
        binding.countText.setText(monthCompleted + " of " + monthGoal + " d");
        binding.valueText.setText(percent + "%");
        binding.progressRing.setProgress(percent);
    }

    /**
     * Sets the line of one month (1 to 12) of the selected year. After monthValues is cleared, the
     * months are added in order; later calls replace their month's line.
     */
    public void setMonthValue(int month, int completed, int goal) {
        String value = DateUtils.monthAbbrev(month) + "  " + completed + " of " + goal;
        if (monthValues.size() < month) {
            monthValues.add(value);
        } else {
            monthValues.set(month - 1, value);
        }
        binding.statsView.setText(TextUtils.join("\n", monthValues));
    }

    /**
     * A diary row was checked or unchecked. Its entry in historyEntries already holds the new state.
     */
    public void onCompletionToggled(boolean completed) {
        monthCompleted += completed ? 1 : -1;
        // the year's totals count the day only when they show the month's year
        if (String.valueOf(year).equals(selectedYear)) {
            total += completed ? 1 : -1;
            setMonthValue(month, monthCompleted, monthGoal);
            binding.summaryText.setText(String.valueOf(total));
        }
        diaryAdapter.notifyItemChanged(selectedPosition);
        refreshView();
    }

    /**
     * The completed days among a month's entries.
     */
    public static int completedCount(List<HistoryEntry> entries) {
        int completed = 0;
        for (HistoryEntry entry : entries) {
            if (entry.completed) completed++;
        }
        return completed;
    }

    /**
     * Loads the habit, then its shown month. It also runs after a diary dialog saves.
     */
    public class LoadDataTask extends AsyncTask<String, Void, Habits> {

        @Override
        public Habits doInBackground(String... params) {
            return new HabitRepository(ActivitySummary.this, habitId).habit;
        }

        @Override
        public void onPostExecute(Habits loadedHabit) {
            super.onPostExecute(loadedHabit);
            habit = loadedHabit;
            binding.titleText.setText(habit.getHabitName());
            // A stored icon index past the end of iconOptions falls back to position 32.
            int iconIndex = habit.getHabitIcon();
            binding.iconView.setImageResource(iconIndex < Constants.iconOptions.length ? Constants.iconOptions[iconIndex] : Constants.iconOptions[32]);
            binding.iconView.setColorFilter(getColor(habit.getHabitColor()));
            binding.progressRing.setFinishedStrokeColor(getColor(habit.getHabitColor()));

            monthTask = new MonthTask();
            monthTask.execute(String.valueOf(year), String.valueOf(month), "2");
        }
    }

    /**
     * Loads one month (year, month, chart mode) of the habit: its entries and its goal. It then
     * builds the diary, the dialogs and the chart from them.
     */
    public class MonthTask extends AsyncTask<String, Void, List<HistoryEntry>> {
        public int mode;
        public int goal;

        @Override
        public List<HistoryEntry> doInBackground(String... params) {
            mode = Integer.parseInt(params[2]);
            MonthsHistoryEntry monthsHistory = new MonthsHistoryRepository(ActivitySummary.this)
                    .getMonthHistory(habitId, params[0], params[1]);
            goal = monthsHistory == null ? 0 : monthsHistory.totalGoals;
            // The query gives the newest first; the chart and the diary go by day.
            List<HistoryEntry> entries = new HistoryRepository(ActivitySummary.this)
                    .getHistoryForMonth(habitId, params[0], params[1]);
            Collections.sort(entries, DateUtils.byDateComparator);
            return entries;
        }

        @Override
        public void onPostExecute(List<HistoryEntry> entries) {
            super.onPostExecute(entries);
            historyEntries = entries;
            monthGoal = goal;
            monthCompleted = completedCount(entries);
            diaryAdapter = new DiaryAdapter(ActivitySummary.this, historyEntries, habit);
            binding.historyList.setAdapter(diaryAdapter);
            dialogHelper = new HabitEntryDialog(ActivitySummary.this, historyEntries, habit,
                    habit.getHabitColor(), diaryAdapter, null);
            // a rating habit's days are faces, which the chart can't plot; its diary shows them
            if (habit.getUnitType().equals("Rate")) findViewById(R.id.lineChart).setVisibility(View.GONE);
            else new ProgressChartBuilder(ActivitySummary.this, habit, historyEntries, mode);
            refreshView();
        }
    }

    /**
     * For each month of the given year, counts the habit's completed days and reads the month's
     * goal, and shows them with the year's total.
     */
    public class YearTask extends AsyncTask<String, Integer, Void> {

        /**
         * The shown month follows the picked year, never past the current month, so that
         * yearPosition stays the index of the shown month's year.
         */
        @Override
        public void onPreExecute() {
            int picked = Integer.parseInt(selectedYear);
            if (picked == year) return;
            year = picked;
            if (year == lastYear) month = Math.min(month, lastMonth);
            monthTask = new MonthTask();
            monthTask.execute(String.valueOf(year), String.valueOf(month), "2");
        }

        @Override
        public Void doInBackground(String... params) {
            String yearString = params[0];
            MonthsHistoryRepository repository = new MonthsHistoryRepository(ActivitySummary.this);
            for (int m = 1; m <= 12; m++) {
                String monthString = String.valueOf(m);
                MonthsHistoryEntry monthsHistory = repository.getMonthHistory(habitId, yearString, monthString);
                int goal = monthsHistory == null ? 0 : monthsHistory.totalGoals;
                int completed = completedCount(new HistoryRepository(ActivitySummary.this)
                        .getHistoryForMonth(habitId, yearString, monthString));
                publishProgress(m, completed, goal);
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            total += values[1];
            setMonthValue(values[0], values[1], values[2]);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            binding.summaryText.setText(String.valueOf(total));
        }
    }

    /**
     * Reads the habit's years (its YearsHistory rows, oldest first) into the year spinner and
     * selects the current one; SummaryYearListener then loads the selected year's totals.
     */
    public class YearLoader extends AsyncTask<Void, Void, List<String>> {
        public ActivitySummary summary = ActivitySummary.this;

        @Override
        public List<String> doInBackground(Void... voids) {
            return ((YearHistoryDaoImpl) RoomDataBase.getInstance(ActivitySummary.this).yearsHistoryDao()).getYears(habitId);
        }

        @Override
        public void onPostExecute(List<String> years) {
            super.onPostExecute(years);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(ActivitySummary.this,
                    android.R.layout.simple_spinner_item, years);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.categorySpinner.setAdapter(adapter);
            // the newest year is the current one
            yearPosition = years.size() - 1;
            binding.categorySpinner.setSelection(yearPosition);
            binding.categorySpinner.setOnItemSelectedListener(new SummaryYearListener(this));
        }
    }
}
