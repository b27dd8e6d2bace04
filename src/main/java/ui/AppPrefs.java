/*
 * Wraps one private SharedPreferences file with typed getters and setters for display, ad and
 * purchase flags; each setter uses apply(), which writes in the background.
 */
package ui;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public SharedPreferences sharedPreferences;
    public AppPrefs(Context context) {
        sharedPreferences = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
    }


    /**
     * Returns true when the key has never been written, as isAdsEnabled also does.
     */
    public boolean isHorizontalView() {
        return sharedPreferences.getBoolean("HorizontalView", true);
    }

    public void setAds(boolean toggle) {
        sharedPreferences.edit().putBoolean("isAds", toggle).apply();
    }

    public boolean isAdsEnabled() {
        return sharedPreferences.getBoolean("isAds", true);
    }

    public void setAcknowledged(boolean bool) {
        sharedPreferences.edit().putBoolean("isAknowledge", bool).apply();
    }

    public void setPurchased(boolean bool) {
        sharedPreferences.edit().putBoolean("isPurchased", bool).apply();
    }
}
