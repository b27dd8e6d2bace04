// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: the querySkuDetails timeout.
package l.a.a.a;

public class y implements Runnable {
    public final i_2 listener;

    public y(i_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.n, null);
    }
}
