// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: AcknowledgePurchaseParams.
package l.a.a.a;

public class a_2 {
    /** purchaseToken */
    public String a;

    public a_2(Object unused) {
    }
}
