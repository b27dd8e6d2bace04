// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: BillingClient.
package l.a.a.a;

public abstract class c_2 {
    /** isReady() */
    public abstract boolean a();
}
