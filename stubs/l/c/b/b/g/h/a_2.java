// Stand-in for the Play Billing Library's internal BillingHelper (com.google.android.gms.internal
// .play_billing, not available here), under the shrunk name the app uses: logging and bundle reading.
package l.c.b.b.g.h;

import android.os.Bundle;
import android.util.Log;

public class a_2 {
    /** logVerbose */
    public static void c(String tag, String msg) {
        Log.v(tag, msg);
    }

    /** logWarn */
    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** getResponseCodeFromBundle */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        return code instanceof Integer ? (Integer) code : 6;
    }

    /** getDebugMessageFromBundle */
    public static String e(Bundle bundle, String tag) {
        Object message = bundle == null ? null : bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }
}
