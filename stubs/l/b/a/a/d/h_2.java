// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served here), under the shrunk name
// the app uses: XAxis.
package l.b.a.a.d;

public class h_2 extends AxisBase {
    /** avoid first/last label clipping */
    public boolean H;
    /** position */
    public h_2.a_2 I = a_2.TOP;

    /** XAxisPosition */
    public enum a_2 { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }
}
