// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: the getBuyIntentToReplaceSkus request. No service answers: BILLING_UNAVAILABLE.
package l.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class g0 implements Callable<Bundle> {
    public g0(d_2 client, f_2 params, SkuDetails skuDetails) {
    }

    @Override
    public Bundle call() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        return bundle;
    }
}
