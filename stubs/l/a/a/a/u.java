// Stand-in for the Play Billing Library 3.0 (com.android.billingclient, not available here), under the
// shrunk name the app uses: one SKU entry of a querySkuDetails request.
package l.a.a.a;

public class u {
    public u(String sku, String extra) {
    }
}
