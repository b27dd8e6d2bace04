// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served here), under the shrunk name
// the app uses: Entry.
package l.b.a.a.e;

public class h_2 {
    public final float x, y;

    public h_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
