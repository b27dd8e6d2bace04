/*
 * Opens the summary screen for the clicked habit, unless a loaded interstitial ad is shown
 * instead. Before either branch it stores the habit on the host and its id in
 * ActivityHome.selectedHabitId, so both paths see which habit was chosen.
 */
package app.habit.list;

import android.content.Intent;
import android.view.View;

import com.rennenia.ActivityHome;
import com.rennenia.ActivitySummary;
import com.rennenia.R;

public class SummaryClickListener implements View.OnClickListener {
    public final HabitAdapter host;
    public final int position;

    public SummaryClickListener(HabitAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        host.habit = host.habits.get(position);
        ActivityHome.selectedHabitId = host.habit.getId();
        
        // When this condition holds, interstitialAd.show() runs and no intent is sent from this
        // listener.
        if (ActivityHome.interstitialAd != null && ActivityHome.interstitialAd.isLoaded()) {
            ActivityHome.interstitialAd.show();
        } else {
            // The habit id goes in the "habit_id" extra, and the request code 1100 marks the
            // result when the summary returns.
            Intent intent = new Intent(host.activity, ActivitySummary.class);
            intent.putExtra("habit_id", host.habit.getId());
            host.activity.startActivityForResult(intent, 1100);
            // Called straight after startActivityForResult, so the fade animations apply to this
            // transition.
            host.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
