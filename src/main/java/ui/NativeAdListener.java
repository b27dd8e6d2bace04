/*
 * Ad listener tied to an AdBanner's activity: load failures are logged with their error code, and
 * a load on the summary screen gives the ad card a 15dp top margin.
 */
package ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.rennenia.ActivitySummary;
import com.rennenia.R;

public class NativeAdListener extends AdListener {
    public final AdBanner owner;

    public NativeAdListener(AdBanner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.v("nativeAd", "" + i);
    }

    @Override
    public void onAdLoaded() {
        // Other activities get no layout change; ad_layout must be a CardView whose layout params
        // are margin params, or the casts throw.
        if (owner.activity instanceof ActivitySummary) {
            final View viewById = owner.activity.findViewById(R.id.ad_layout);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((CardView) viewById).getLayoutParams();
            layoutParams.setMargins(0, (int) DateUtils.dpToPx(owner.activity.getResources(), 15), 0, 0);
        }
    }
}
