// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: BillingResult and its Builder.
package l.a.a.a;

public class g_2 {
    public int a;
    public String b = "";

    public static g_2.a_2 a() {
        return new a_2();
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }

    public static class a_2 {
        public int a;
        public String b = "";

        public g_2 a() {
            g_2 result = new g_2();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
