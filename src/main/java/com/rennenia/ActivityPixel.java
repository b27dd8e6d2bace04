package com.rennenia;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.db.HabitRepository;
import app.db.HistoryEntry;
import app.db.HistoryRepository;
import app.db.YearHistoryDaoImpl;

import app.habit.dialog.PixelSpinnerListener;
import app.habit.list.MonthlyPixelAdapter;
import app.habit.list.NumberAdapter;
import app.habit.list.YearlyPixelAdapter;

import app.ui.binding.PixelBinding;

import ui.DateUtils;
import ui.ProgressDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One habit's year in pixels: a cell a day, in the habit's colour where the day was completed. It
 * takes the int extra "habit_id".
 */
public class ActivityPixel extends AppCompatActivity {

    public PixelBinding binding;
    public int habitId;
    public Habits habit;
    /**
     * Months of the selected year loaded so far; the loading stops at twelve.
     */
    public int loadedCount;
    /**
     * The selected year's entries, earliest first, for the year strip.
     */
    public List<HistoryEntry> pixelItems = new ArrayList<>();
    public PixelTask pixelTask;
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PixelBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        habitId = getIntent().getIntExtra("habit_id", 0);
        loadingDialog = new ProgressDialog(this);

        // the day numbers beside the month columns
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= 31; day++) {
            days.add(day);
        }
        binding.numbersList.setAdapter(new NumberAdapter(this, days));

        // the habit and its years; the spinner's selection then loads the year
        new YearLoader().execute();
    }

    /**
     * Loads one month (year, month 1 to 12) of the habit's entries into its column and into the
     * year strip, then goes on to the next month. After the twelfth it shows the year strip and
     * closes the loading dialog.
     */
    public class PixelTask extends AsyncTask<String, Void, List<HistoryEntry>> {
        public String year;
        public int month;

        @Override
        public List<HistoryEntry> doInBackground(String... params) {
            year = params[0];
            month = Integer.parseInt(params[1]);
            List<HistoryEntry> entries = new HistoryRepository(ActivityPixel.this)
                    .getHistoryForMonth(habitId, year, params[1]);
            Collections.sort(entries, DateUtils.byDateComparator);
            return entries;
        }

        @Override
        public void onPostExecute(List<HistoryEntry> entries) {
            super.onPostExecute(entries);
            // One cell for each of 31 days, so that the columns line up with the day numbers. A day
            // with no entry is drawn white (habitId -1), a day the month does not have takes the
            // background (habitId -2).
            int daysInMonth = DateUtils.daysInMonth(month, Integer.parseInt(year));
            List<HistoryEntry> cells = new ArrayList<>();
            for (int day = 1; day <= 31; day++) {
                HistoryEntry cell = new HistoryEntry();
                cell.habitId = day <= daysInMonth ? -1 : -2;
                for (HistoryEntry entry : entries) {
                    if (DateUtils.dayOfMonth(entry.date).equals(String.valueOf(day))) {
                        cell = entry;
                    }
                }
                cells.add(cell);
            }
            RecyclerView monthView = binding.monthGrid.month(month);
            monthView.setAdapter(new MonthlyPixelAdapter(ActivityPixel.this, cells, habit.getHabitColor(), 0));
            monthView.setVisibility(View.VISIBLE);
            pixelItems.addAll(entries);
            loadedCount++;

            if (loadedCount < 12) {
                pixelTask = new PixelTask();
                pixelTask.execute(year, String.valueOf(month + 1));
            } else {
                // the year strip fits the screen's width
                int pixelWidth = pixelItems.isEmpty() ? 0
                        : getResources().getDisplayMetrics().widthPixels / pixelItems.size();
                binding.yearList.setAdapter(new YearlyPixelAdapter(ActivityPixel.this, pixelItems,
                        habit.getHabitColor(), pixelWidth));
                loadingDialog.dialog.dismiss();
            }
        }
    }

    /**
     * Loads the habit and reads its years (its YearsHistory rows, oldest first) into the year
     * spinner, selecting the current one; PixelSpinnerListener then loads the selected year.
     */
    public class YearLoader extends AsyncTask<Void, Void, List<String>> {
        public ActivityPixel pixel = ActivityPixel.this;

        @Override
        public List<String> doInBackground(Void... voids) {
            habit = new HabitRepository(ActivityPixel.this, habitId).habit;
            return ((YearHistoryDaoImpl) RoomDataBase.getInstance(ActivityPixel.this).yearsHistoryDao()).getYears(habitId);
        }

        @Override
        public void onPostExecute(List<String> years) {
            super.onPostExecute(years);
            binding.habitTitle.setText(habit.getHabitName());
            ArrayAdapter<String> adapter = new ArrayAdapter<>(ActivityPixel.this,
                    android.R.layout.simple_spinner_item, years);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.yearSpinner.setAdapter(adapter);
            // the newest year is the current one
            binding.yearSpinner.setSelection(years.size() - 1);
            binding.yearSpinner.setOnItemSelectedListener(new PixelSpinnerListener(this));
        }
    }
}
