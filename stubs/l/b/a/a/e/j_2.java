// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served here), under the shrunk name
// the app uses: LineDataSet. It keeps its entries and the style values set on it.
package l.b.a.a.e;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final List<h_2> entries;
    public final String label;
    public float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
    /** colours */
    public List<Integer> a = new ArrayList<>();
    /** line width, circle radius, value text size */
    public float z, E, m;
    /** draw circles, draw values, draw filled */
    public boolean J = true, j = true, A;
    /** circle colours */
    public List<Integer> C;
    /** mode */
    public j_2.a_2 B = a_2.LINEAR;

    public j_2(List<h_2> entries, String label) {
        this.entries = entries;
        this.label = label;
        a.add(0xff8ceaff);
        for (h_2 entry : entries) {
            xMin = Math.min(xMin, entry.x);
            xMax = Math.max(xMax, entry.x);
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
        }
    }

    /** Mode */
    public enum a_2 { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }
}
