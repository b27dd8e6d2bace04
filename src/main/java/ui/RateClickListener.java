package ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import reminder.ReminderHelper;

/**
 * The rate button of the rate dialog. Relies on ReminderHelper.dialog and ReminderHelper.prefs
 * being set beforehand, as CloseClickListener does.
 */
public final class RateClickListener implements View.OnClickListener {
    public final Activity activity;

    @Override
    public void onClick(View view) {
        ReminderHelper.dialog.dismiss();
        // ActivityHome.onBackPressed asks no more once this is set.
        ReminderHelper.prefs.sharedPreferences.edit().putBoolean("app_rated", true).apply();
        // open the app's page in the store
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public RateClickListener(Activity activity) {
        this.activity = activity;
    }
}
