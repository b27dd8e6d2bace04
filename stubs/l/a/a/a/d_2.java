// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: BillingClientImpl. It never connects: there is no billing service on this
// machine, so the app's own setup code finds none and reports billing unavailable (t.c).
package l.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class d_2 extends c_2 {
    /** connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed */
    public int a;
    public String b = "3.0.3";
    public w d;
    public Context e, f;
    public ServiceConnection h;
    public boolean i, j, l_3, m, p, q;
    public final h_2 listener;

    public d_2(boolean enablePendingPurchases, Context context, h_2 listener) {
        q = enablePendingPurchases;
        e = f = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        d = new w(e, listener);
    }

    /** isReady(): never connected here */
    @Override
    public boolean a() {
        return false;
    }

    /** executeAsync(): no service to run on */
    public <T> Future<T> c(Callable<T> task, long timeoutMs, Runnable onTimeout) {
        return null;
    }

    /** the result for a client that is not connected */
    public g_2 e() {
        return a == 0 || a == 3 ? t.m : t.k;
    }

    /** hands a result to the app's purchases listener */
    public g_2 b(g_2 result) {
        listener.z(result, null);
        return result;
    }

    /** BillingServiceConnection */
    public class a_2 implements ServiceConnection {
        public final e_2 listener;

        public a_2(e_2 listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            a = 0;
            listener.a(t.c);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
