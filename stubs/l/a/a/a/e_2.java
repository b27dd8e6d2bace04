// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: BillingClientStateListener (onBillingSetupFinished only).
package l.a.a.a;

public interface e_2 {
    void a(g_2 result);
}
