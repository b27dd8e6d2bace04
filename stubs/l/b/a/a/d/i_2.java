// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served here), under the shrunk name
// the app uses: YAxis.
package l.b.a.a.d;

public class i_2 extends AxisBase {
    public boolean H;
    /** space kept above and below the data, in percent of its range */
    public float spaceTop = 10f, spaceBottom = 10f;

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
        D = A ? D : min - range / 100f * spaceBottom;
        C = B ? C : max + range / 100f * spaceTop;
        E = Math.abs(D - C);
    }
}
