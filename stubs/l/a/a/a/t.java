// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: BillingResults, the library's fixed results with the real response codes.
package l.a.a.a;

public class t {
    public static final g_2 b = result(3, "Client does not support acknowledging purchases.");
    public static final g_2 c = result(3, "Billing service unavailable on device.");
    public static final g_2 d = result(5, "Client is already in the process of connecting to billing service.");
    public static final g_2 g = result(5, "SKU type can't be empty.");
    public static final g_2 h = result(-2, "Client does not support extra params.");
    public static final g_2 i = result(-2, "Client does not support offer_id_token.");
    public static final g_2 j = result(5, "Invalid purchase token.");
    public static final g_2 k = result(6, "An internal error occurred.");
    public static final g_2 l_3 = result(0, "");
    public static final g_2 m = result(-1, "Service connection is disconnected.");
    public static final g_2 n = result(-3, "Timeout communicating with service.");
    public static final g_2 o = result(-2, "Client does not support subscriptions.");
    public static final g_2 p = result(-2, "Client does not support subscriptions update.");
    public static final g_2 q = result(-2, "Client does not support multi-item purchases.");

    static g_2 result(int code, String message) {
        g_2.a_2 builder = g_2.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
