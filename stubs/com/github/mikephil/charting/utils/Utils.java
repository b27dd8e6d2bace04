// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served here): Utils.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
