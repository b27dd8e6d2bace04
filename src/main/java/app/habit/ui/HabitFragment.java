/*
 * Shows one habit card in a pager-style list: it inflates the card, looks up every view by id into
 * a HabitBinding, and unwraps the Habits object passed in the arguments. A habit named "LastItem"
 * turns the card into an "add habit" button; any other habit gets its title, tinted icon and this
 * month's target day count, then two AsyncTasks start. CountTask counts this month's completed
 * entries and fills the progress text and bar; HistoryTask loads recent entries and builds the
 * list adapter. Both tasks read the fragment's public fields (habitId, totalDays, habitColor, hb)
 * and CountTask writes completedCount. Under AsyncTask's default serial executor CountTask,
 * started first, delivers its result first, so the adapter normally sees the final count.
 */
package app.habit.ui;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import app.habit.list.HistoryAdapter;
import app.ui.binding.HabitBinding;
import app.db.HistoryDao;
import app.db.HistoryDaoImpl;
import app.db.HistoryEntry;
import app.db.HistoryRepository;

import ui.AppPrefs;
import ui.Constants;
import ui.DateUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.rennenia.ActivityAddHabit;
import com.rennenia.ActivityHome;
import com.rennenia.ActivitySummary;
import com.rennenia.R;

import org.parceler.Parcels;

import java.util.List;

public class HabitFragment extends Fragment implements View.OnClickListener {

    public HabitBinding hb;
    /**
     * totalDays is set in onCreateView before either task starts; completedCount and percent are
     * written by CountTask.
     */
    public int completedCount, totalDays, percent;
    public HistoryTask historyTask;
    public CountTask countTask;
    public HistoryAdapter historyAdapter;
    public Habits habit;
    public List<HistoryEntry> historyList;
    /**
     * Copied from the habit; habitId filters both background queries.
     */
    public int goal, habitId, habitIcon;
    public int habitColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root must be a CardView, since it is cast below.
        View view = getLayoutInflater().inflate(R.layout.fragment_habits, container, false);

        // bind the layout's views; a missing one ends in the exception below
        int missingId = R.id.add_habit_btn;
        // Each lookup first sets missingId, so a break leaves it naming the first view that was
        // not found.
        bind:
        {
            ImageView addHabitBtn = view.findViewById(R.id.add_habit_btn);
            if (addHabitBtn == null) break bind;
            missingId = R.id.add_habit_layout;
            RelativeLayout addHabitLayout = view.findViewById(R.id.add_habit_layout);
            if (addHabitLayout == null) break bind;
            missingId = R.id.completed_jobs;
            TextView completedJobs = view.findViewById(R.id.completed_jobs);
            if (completedJobs == null) break bind;
            missingId = R.id.habit_icon;
            ImageView habitIconView = view.findViewById(R.id.habit_icon);
            if (habitIconView == null) break bind;
            missingId = R.id.habit_layout;
            LinearLayout habitLayout = view.findViewById(R.id.habit_layout);
            if (habitLayout == null) break bind;
            missingId = R.id.habit_title;
            TextView habitTitle = view.findViewById(R.id.habit_title);
            if (habitTitle == null) break bind;
            missingId = R.id.history_recyclerView;
            RecyclerView historyRecyclerView = view.findViewById(R.id.history_recyclerView);
            if (historyRecyclerView == null) break bind;
            missingId = R.id.more_btn;
            ImageView moreBtn = view.findViewById(R.id.more_btn);
            if (moreBtn == null) break bind;
            missingId = R.id.progress_layout;
            RelativeLayout progressLayout = view.findViewById(R.id.progress_layout);
            if (progressLayout == null) break bind;
            missingId = R.id.progress_percentage;
            TextView progressPercentage = view.findViewById(R.id.progress_percentage);
            if (progressPercentage == null) break bind;
            missingId = R.id.progressbar;
            ProgressBar progressbar = view.findViewById(R.id.progressbar);
            if (progressbar == null) break bind;

            CardView root = (CardView) view;
            hb = new HabitBinding(root, addHabitBtn, addHabitLayout, completedJobs, habitIconView, habitLayout,
                    habitTitle, historyRecyclerView, moreBtn, progressLayout, progressPercentage, progressbar, root);

            FragmentActivity activity = getActivity();
            new AppPrefs(activity);
            getContext().getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);

            // The arguments must hold a "habit_item" parcel; without one, unwrap or getHabitName
            // fails.
            habit = Parcels.unwrap(getArguments().getParcelable("habit_item"));

            // Only the add button gets a click listener in this branch, so more_btn is live only
            // on real habit cards.
            if (habit.getHabitName().equals("LastItem")){
                hb.habitLayout.setVisibility(View.GONE);
                hb.addHabitLayout.setVisibility(View.VISIBLE);
                hb.addHabitBtn.setOnClickListener(this);
            }else {
                hb.habitLayout.setVisibility(View.VISIBLE);
                hb.addHabitLayout.setVisibility(View.GONE);

                hb.habitTitle.setText(habit.getHabitName());

                hb.moreBtn.setOnClickListener(this);
                DateUtils.currentMonth();

                habitId = habit.getId();

                goal = habit.getGoal();
                habitIcon = habit.getHabitIcon();

                // An index past the end of iconOptions falls back to entry 32, so if the array has
                // 33 entries, index 40 shows entry 32.
                if (habitIcon < Constants.iconOptions.length)
                    hb.habitIcon.setImageResource(Constants.iconOptions[habitIcon]);
                else
                    hb.habitIcon.setImageResource(Constants.iconOptions[32]);

                // The habit colour is a colour resource id resolved via getColor; the id itself is
                // kept in habitColor for tinting the progress bar later.
                hb.habitIcon.setColorFilter(getActivity().getColor(habit.getHabitColor()));
                habitColor = habit.getHabitColor();
                habit.getHabitName();

                // get total goal for current month
                totalDays = DateUtils.entryDays(goal,DateUtils.currentMonthNumber(),DateUtils.currentYearString());

                // get completed task number of current month
                if (countTask != null) {
                    // A Fragment instance can have its view created again, so an older task from a
                    // previous view is cancelled before a new one is stored.
                    countTask.cancel(true);
                    countTask = null;
                }
                countTask = new CountTask();
                countTask.execute();

                //getting history
                if (historyTask != null) {
                    historyTask.cancel(true);
                    historyTask = null;
                }

                historyTask = new HistoryTask();
                historyTask.execute();

            }
            // Normal exit; the exception below is reached only through a break out of the bind
            // block.
            return hb.rootView;
        }
        // getResourceName gives the full "package:type/entry" name, so the message identifies the
        // missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.more_btn:
                // While the shared interstitial is loaded, this click only shows the ad and does
                // not open the summary screen.
                if (ActivityHome.interstitialAd != null && ActivityHome.interstitialAd.isLoaded()) {
                    ActivityHome.interstitialAd.show();
                } else {
                    Intent intent = new Intent(getActivity(), ActivitySummary.class);
                    intent.putExtra("habit_id", habitId);
                    // Started from the activity, so the result for request code 1100 goes to the
                    // activity's onActivityResult, not to this fragment's.
                    getActivity().startActivityForResult(intent, 1100);
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                break;

            case R.id.add_habit_btn:
                Intent intent=new Intent(getActivity(), ActivityAddHabit.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                break;
        }

    }

   
    // get completed days of habit from db
    public class CountTask extends AsyncTask<Void, Void, Integer> {
        /**
         * Runs the count query through Room directly: isCompleted is bound to 1, then year, month
         * and habitId. A null year or month binds SQL NULL, and "=" never matches NULL, so the
         * count would be 0.
         */
        @Override
        public Integer doInBackground(Void... voids) {
            HistoryDao daoCount=RoomDataBase.getInstance(getContext()).historyDao();
            String year = DateUtils.currentYearString();
            String month = DateUtils.currentMonthNumber();
            // historyDao() must return HistoryDaoImpl here, since the query needs its __db field.
            HistoryDaoImpl dao = (HistoryDaoImpl) daoCount;
            // The argument count of 4 must match the number of "?" placeholders.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                    "SELECT Count(*) FROM history WHERE isCompleted=? AND year=? AND month=? AND habitId=?", 4);
            query.bindLong(1, 1);
            if (year == null) {
                query.bindNull(2);
            } else {
                query.bindString(2, year);
            }
            if (month == null) {
                query.bindNull(3);
            } else {
                query.bindString(3, month);
            }
            query.bindLong(4, habitId);
            // Throws if run on the main thread; doInBackground runs on a worker thread.
            dao.__db.assertNotMainThread();
            Cursor cursor = DBUtil.query(dao.__db, query, false, null);
            int count;
            try {
                // An empty cursor counts as 0; finally closes the cursor and returns the query to
                // Room's pool even when reading fails.
                count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
                query.release();
            }
            return count;
        }

        /**
         * With 12 completed of 30 days the text reads "12 of 30 d" and percent is 12*100/30 = 40
         * (integer division). 35 of 30 gives 116, which is capped to 100. A totalDays of 0 throws
         * ArithmeticException from the division.
         */
        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            completedCount = integer;
            hb.completedJobs.setText(completedCount +" of "+totalDays+" d");
            percent = completedCount * 100 / totalDays;
            if (percent > 100) percent = 100;

            hb.progressPercentage.setText(percent+"%");
            hb.progressbar.setProgress(Math.round(percent));

            // getContext() is null once the fragment is detached; in that case only the tint is
            // skipped, because the texts were already set.
            if(getContext()!=null) {
                hb.progressbar.setProgressTintList(ColorStateList.valueOf(getContext().getColor(habitColor)));
            }
        }
    }

    // get Histories
    public class HistoryTask extends AsyncTask<Void, Void, List<HistoryEntry>> {
        /**
         * Builds a repository for this habit with the argument 5 and returns its list, also
         * keeping it in historyList.
         */
        @Override
        public List<HistoryEntry> doInBackground(Void... voids) {
            HistoryRepository repository=new HistoryRepository(getContext(),habitId,5);
            historyList=repository.historyList;

            return historyList;
        }

        /**
         * The adapter gets totalDays, completedCount, habit and hb as they stand at this moment;
         * each run replaces both the layout manager and the adapter.
         */
        @Override
        public void onPostExecute(List<HistoryEntry> historyEntries) {
            super.onPostExecute(historyEntries);
            historyAdapter=new HistoryAdapter(getActivity(),historyEntries,totalDays,completedCount,habit,hb);
            RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
            hb.historyRecyclerView.setLayoutManager(layoutManager);
            hb.historyRecyclerView.setAdapter(historyAdapter);
        }
    }

}
