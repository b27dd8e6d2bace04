// Stand-in for Google Mobile Ads (play-services-ads, not available here), under the shrunk name the app
// uses: InterstitialAd. It never loads, so it is never shown.
package l.c.b.b.a;

import android.content.Context;

public class k_2 {
    public String adUnitId;
    public c_2 listener;

    public k_2(Context context) {
    }

    /** setAdUnitId */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd: no ad is served here */
    public void b(e_2 request) {
    }

    /** setAdListener */
    public void c(c_2 listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
