// Stand-in for Google Mobile Ads (play-services-ads, not available here): the banner view. It never loads an ad, so its
// listener is never called and the view keeps the visibility its layout gives it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import l.c.b.b.a.c_2;
import l.c.b.b.a.e_2;

public class AdView extends FrameLayout {
    public c_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** loadAd: no ad is served here */
    public void a(e_2 request) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }
}
