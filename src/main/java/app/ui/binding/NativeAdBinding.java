/*
 * Accepts ten views of a unified native ad layout from the Google Mobile Ads library but keeps
 * only the Button. The ad view, media view, rating bar, icon and text views cannot be reached
 * through this object after construction.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class NativeAdBinding {

    public final Button button;

    public NativeAdBinding(

            final UnifiedNativeAdView nativeAdView,

            final TextView firstText,

            final ImageView iconView,

            final TextView secondText,

            final Button button,

            final TextView thirdText,

            final MediaView mediaView,

            final TextView fourthText,

            final RatingBar ratingBar,

            final TextView fifthText
    ) {
        this.button = button;
    }
}
