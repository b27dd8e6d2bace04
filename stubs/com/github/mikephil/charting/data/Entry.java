// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served here): Entry.
package com.github.mikephil.charting.data;

public class Entry {
    public final float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
