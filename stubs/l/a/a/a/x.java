// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: BillingBroadcastReceiver. It never delivers a purchase.
package l.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class x extends BroadcastReceiver {
    public h_2 a;
    public boolean b;
    public w c;

    public x(w outer, h_2 listener) {
        c = outer;
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
