/*
 * Handles the close button of the dialog held in ReminderHelper: it dismisses that dialog, zeroes
 * the stored open counter, sets the application-wide exit flag and finishes the activity.
 */
package ui;

import android.app.Activity;
import android.view.View;

import com.rennenia.ApplicationClass;

import reminder.ReminderHelper;

public final class CloseClickListener implements View.OnClickListener {
    public final Activity activity;

    @Override
    public void onClick(View view) {
        ReminderHelper.dialog.dismiss();
        // reset the open counter before leaving
        ReminderHelper.prefs.sharedPreferences.edit().putInt("openCount", 0).apply();
        ApplicationClass.exitRequested = true;
        activity.finish();
    }

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }
}
