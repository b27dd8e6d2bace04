// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served here), under the shrunk name
// the app uses: Legend.
package l.b.a.a.d;

public class e_2 {
    /** enabled */
    public boolean a = true;
    /** form */
    public e_2.b_2 l_3 = b_2.SQUARE;

    /** LegendForm */
    public enum b_2 { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
}
