package com.rennenia;

import android.app.Application;

import ui.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's Application. Holds the flags the screens share while the process lives.
 */
public class ApplicationClass extends Application {

    /**
     * While set, ActivityHome.updateAdsVisibility preloads an interstitial and clears it; back on
     * the home screen sets it again. It starts set, so the first session preloads one too.
     */
    public static boolean showInterstitial = true;

    /**
     * Set when the rate dialog's close button ends the app.
     */
    public static boolean exitRequested;

    /**
     * Colour resource ids of Constants.colorOptions that no saved habit has taken yet.
     * ActivityAddHabit removes a saved habit's colour by value, so this must be a modifiable list.
     */
    public static List<Integer> unusedColors;

    @Override
    public void onCreate() {
        super.onCreate();
        unusedColors = new ArrayList<>(Arrays.asList(Constants.colorOptions));
    }
}
