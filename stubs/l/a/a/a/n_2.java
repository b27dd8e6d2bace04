// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: the querySkuDetails request. It finds no SKU.
package l.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

public class n_2 implements Callable<Void> {
    public final i_2 listener;

    public n_2(d_2 client, String skuType, List<u> skus, String extra, i_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(t.m, null);
        return null;
    }
}
