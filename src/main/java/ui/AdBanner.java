package ui;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.rennenia.R;

import l.c.b.b.a.c_2;
import l.c.b.b.a.e_2;
import l.c.b.b.a.u.j_2;

/**
 * Fills R.id.adView in the given activity, unless ads are turned off in AppPrefs.
 */
public class AdBanner {

    public j_2 adLoader;
    public Activity activity;
    public AppPrefs prefs;

    public AdBanner(Activity activity) {
        this.activity = activity;
        prefs = new AppPrefs(activity);
    }

    public void loadAd() {
        // isAdsEnabled defaults to true, so ads load until setAds(false) is stored.
        if (!prefs.isAdsEnabled()) return;
        AdView adView = activity.findViewById(R.id.adView);
        e_2 adRequest = new e_2.a_2().a();
        adView.a(adRequest);
        adView.setAdListener(new c_2() {
            @Override
            public void b() {

            }

            @Override
            public void c(int i) {

            }

            @Override
            public void g() {
                // The view is made visible only from g(). The other callbacks leave it as it is.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void f() {

            }

            @Override
            public void h() {

            }

            @Override
            public void i() {

            }
        });
    }
}
