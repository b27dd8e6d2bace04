// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: AcknowledgePurchaseResponseListener.
package l.a.a.a;

public interface b_2 {
    void a(g_2 result);
}
