// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: the queryPurchases request. It finds no purchase.
package l.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

public class k_2 implements Callable<Purchase.a_2> {
    public k_2(d_2 client, String skuType) {
    }

    @Override
    public Purchase.a_2 call() {
        return new Purchase.a_2(t.m, null);
    }
}
