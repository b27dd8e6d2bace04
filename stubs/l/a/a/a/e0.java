// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: the acknowledge-purchase timeout.
package l.a.a.a;

public class e0 implements Runnable {
    public final b_2 listener;

    public e0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.n);
    }
}
