package app.habit.dialog;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.rennenia.ActivityHome;
import com.rennenia.ActivitySummary;
import com.rennenia.R;

public class HomeSummaryAction extends AdListener {
  public final ActivityHome home;

  public HomeSummaryAction(ActivityHome activityHome) {
    this.home = activityHome;
  }

  @Override
  public void onAdClosed() {
    Intent intent = new Intent(home, ActivitySummary.class);
    // Opens the summary for the habit whose id selectedHabitId holds. The pager or the habit list load
    // sets that id.
    intent.putExtra("habit_id", ActivityHome.selectedHabitId);
    // The result comes back with request code 1100.
    home.startActivityForResult(intent, 1100);
    home.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  @Override
  public void onAdLeftApplication() {
  }

  @Override
  public void onAdLoaded() {
  }

  @Override
  public void onAdOpened() {
  }

  @Override
  public void onAdClicked() {
  }
}
