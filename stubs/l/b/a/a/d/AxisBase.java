// Stand-in for MPAndroidChart 3's AxisBase with ComponentBase (com.github.mikephil.charting, not served
// here), the base of the shrunk h_2 and i_2 with the shrunk members the app uses. It keeps the values
// set on it; LineChart computes C, D and E from its data as the library does.
package l.b.a.a.d;

import android.graphics.Typeface;

public abstract class AxisBase {
    /** enabled */
    public boolean a = true;
    public Typeface d;
    /** text size (px) and text colour */
    public float e = l.b.a.a.l.i_2.d(10f);
    public int f = 0xff000000;
    /** label count, granularity, granularity enabled, force label count */
    public int p = 6;
    public float q = 1f;
    public boolean r, s;
    /** draw grid lines, draw axis line */
    public boolean t = true, u = true;
    /** custom minimum, custom maximum, maximum, minimum, range */
    public boolean A, B;
    public float C, D, E;

    /** setTextSize */
    public void a(float size) {
        e = l.b.a.a.l.i_2.d(Math.max(6f, Math.min(24f, size)));
    }

    /** setLabelCount */
    public void g(int count, boolean force) {
        p = Math.max(2, Math.min(25, count));
        s = force;
    }

    /** setAxisMaximum */
    public void f(float max) {
        B = true;
        C = max;
        E = Math.abs(C - D);
    }

    /** the library's range rule (AxisBase.calculate): custom ends are kept */
    public void calculate(float dataMin, float dataMax) {
        float min = A ? D : dataMin;
        float max = B ? C : dataMax;
        if (min == max) {
            max += 1f;
            min -= 1f;
        }
        D = min;
        C = max;
        E = Math.abs(C - D);
    }
}
