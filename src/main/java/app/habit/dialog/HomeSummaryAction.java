package app.habit.dialog;

import android.content.Intent;

import com.rennenia.ActivityHome;
import com.rennenia.ActivitySummary;
import com.rennenia.R;

public class HomeSummaryAction extends l.c.b.b.a.c_2 {
  public final ActivityHome home;

  public HomeSummaryAction(ActivityHome activityHome) {
    this.home = activityHome;
  }

  @Override
  public void b() {
    Intent intent = new Intent(home, ActivitySummary.class);
    // Opens the summary for the habit whose id selectedHabitId holds. The pager or the habit list load
    // sets that id.
    intent.putExtra("habit_id", ActivityHome.selectedHabitId);
    // The result comes back with request code 1100.
    home.startActivityForResult(intent, 1100);
    home.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  @Override
  public void f() {
  }

  @Override
  public void g() {
  }

  @Override
  public void h() {
  }

  @Override
  public void i() {
  }
}
