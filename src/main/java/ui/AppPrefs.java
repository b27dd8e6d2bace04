package ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every instance reads and writes the same "SHARED_PREFS" file. apply() writes to disk later, but
 * reads see the new value at once.
 */
public class AppPrefs {

    public SharedPreferences preferences;
    public AppPrefs(Context context) {
        preferences = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
    }


    /**
     * Defaults to true when never stored.
     */
    public boolean isHorizontalView() {
        return preferences.getBoolean("HorizontalView", true);
    }

    public void setAds(boolean toggle) {
        preferences.edit().putBoolean("isAds", toggle).apply();
    }

    public boolean isAdsEnabled() {
        return preferences.getBoolean("isAds", true);
    }

    public void setAcknowledged(boolean bool) {
        // Keep the key spelling as it is; a different key would no longer find stored values.
        preferences.edit().putBoolean("isAknowledge", bool).apply();
    }

    public void setPurchased(boolean bool) {
        preferences.edit().putBoolean("isPurchased", bool).apply();
    }
}
