// Stand-in for Google Mobile Ads (play-services-ads, not available here), under the shrunk name the app
// uses: AdRequest and its Builder.
package l.c.b.b.a;

public class e_2 {
    public static class a_2 {
        /** build() */
        public e_2 a() {
            return new e_2();
        }
    }
}
