// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: BillingBroadcastManager.
package l.a.a.a;

import android.content.Context;

public class w {
    public Context a;
    public x b;

    public w(Context context, h_2 listener) {
        a = context;
        b = new x(this, listener);
    }
}
