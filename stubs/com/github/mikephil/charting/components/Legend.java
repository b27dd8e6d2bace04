// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served here): Legend.
package com.github.mikephil.charting.components;

public class Legend {
    public boolean mEnabled = true;
    public LegendForm mShape = LegendForm.SQUARE;

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
}
