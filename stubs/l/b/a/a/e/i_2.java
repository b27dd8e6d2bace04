// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served here), under the shrunk name
// the app uses: LineData: its data sets and their joint x/y bounds.
package l.b.a.a.e;

import java.util.Arrays;
import java.util.List;

public class i_2 {
    public final List<j_2> sets;
    public float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;

    public i_2(j_2... sets) {
        this.sets = Arrays.asList(sets);
        for (j_2 set : sets) {
            xMin = Math.min(xMin, set.xMin);
            xMax = Math.max(xMax, set.xMax);
            yMin = Math.min(yMin, set.yMin);
            yMax = Math.max(yMax, set.yMax);
        }
    }
}
