// Stand-in for MPAndroidChart 3's AxisBase with ComponentBase (com.github.mikephil.charting, not served
// here), with the members the app uses. It keeps the values set on it; LineChart computes the axis
// minimum, maximum and range from its data as the library does.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase {
    public boolean mEnabled = true;
    public Typeface mTypeface;
    /** text size in px */
    public float mTextSize = Utils.convertDpToPixel(10f);
    public int mTextColor = 0xff000000;
    public int mLabelCount = 6;
    public float mGranularity = 1f;
    public boolean mGranularityEnabled, mForceLabels;
    public boolean mDrawGridLines = true, mDrawAxisLine = true;
    public boolean mCustomAxisMin, mCustomAxisMax;
    public float mAxisMaximum, mAxisMinimum, mAxisRange;

    public void setTextSize(float size) {
        mTextSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, size)));
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    /** the library's range rule (AxisBase.calculate): custom ends are kept */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (min == max) {
            max += 1f;
            min -= 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }
}
