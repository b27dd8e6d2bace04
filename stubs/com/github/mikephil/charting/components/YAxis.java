// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served here): YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** a flag the app clears; this stand-in does not use it */
    public boolean H;
    /** space kept above and below the data, in percent of its range */
    public float mSpacePercentTop = 10f, mSpacePercentBottom = 10f;

    /** the library's range rule (YAxis.calculate): custom ends are kept, the others get the spaces */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        if (min == max) {
            max += 1f;
            min -= 1f;
        }
        float range = Math.abs(max - min);
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : min - range / 100f * mSpacePercentBottom;
        mAxisMaximum = mCustomAxisMax ? mAxisMaximum : max + range / 100f * mSpacePercentTop;
        mAxisRange = Math.abs(mAxisMinimum - mAxisMaximum);
    }
}
