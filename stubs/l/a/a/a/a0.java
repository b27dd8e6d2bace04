// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: the acknowledge-purchase request. No service answers it.
package l.a.a.a;

import java.util.concurrent.Callable;

public class a0 implements Callable<Void> {
    public final b_2 listener;

    public a0(d_2 client, a_2 params, b_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(t.m);
        return null;
    }
}
