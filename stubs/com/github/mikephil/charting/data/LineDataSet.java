// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served here): LineDataSet. It keeps
// its entries and the style values set on it.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    public final List<Entry> entries;
    public final String label;
    public float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
    public List<Integer> mColors = new ArrayList<>();
    /**
     * These start at zero here, while MPAndroidChart's LineDataSet starts with a 2.5 dp line and 8
     * dp circles.
     */
    public float mLineWidth, mCircleRadius, mValueTextSize;
    public boolean mDrawCircleHole = true, mDrawValues = true, mDrawFilled;
    public List<Integer> mCircleColors;
    public Mode mMode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
        mColors.add(0xff8ceaff);
        for (Entry entry : entries) {
            xMin = Math.min(xMin, entry.x);
            xMax = Math.max(xMax, entry.x);
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
        }
    }

    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }
}
