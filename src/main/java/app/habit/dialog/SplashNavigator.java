/*
 * Leaves the splash screen by starting the home activity and then finishing the splash activity,
 * so it is removed from the back stack.
 */
package app.habit.dialog;

import android.content.Intent;

import com.rennenia.ActivityHome;
import com.rennenia.ActivitySplash;

public class SplashNavigator implements Runnable {
  public final ActivitySplash splash;

  public SplashNavigator(ActivitySplash activitySplash) {
    this.splash = activitySplash;
  }

  @Override
  public void run() {
    Intent intent = new Intent(splash, ActivityHome.class);
    splash.startActivity(intent);
    splash.finish();
  }
}
