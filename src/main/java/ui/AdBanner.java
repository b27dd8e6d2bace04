/*
 * Shows a banner ad in the host activity's adView when the ads preference allows it. The
 * constructor reads preferences from the given activity. loadAd builds a default AdRequest, starts
 * loading it into the view, then attaches a listener whose only action is to make the view visible
 * once an ad arrives.
 */
package ui;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.rennenia.R;

public class AdBanner {

    public UnifiedNativeAd adLoader;
    public Activity activity;
    public AppPrefs prefs;

    public AdBanner(Activity activity) {
        this.activity = activity;
        prefs = new AppPrefs(activity);
    }

    public void loadAd() {
        // Nothing is requested while ads are off; AppPrefs reports them as on until setAds(false)
        // has been stored.
        if (!prefs.isAdsEnabled()) return;
        AdView adView = activity.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLoaded() {
                // The view is made visible only from onAdLoaded(). The other callbacks leave it as it is.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }
}
