// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served here): XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public boolean mAvoidFirstLastClipping;
    public XAxisPosition mPosition = XAxisPosition.TOP;

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }
}
