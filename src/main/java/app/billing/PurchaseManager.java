/*
 * Tracks whether the single in-app product "get_tobe_pro" is owned and mirrors that into the
 * AppPrefs purchased, ads and acknowledged flags. After each change it calls updateAdsVisibility
 * on the listener. PurchaseQueryListener calls handlePurchase once for each purchase it finds. For
 * an unacknowledged grant, handlePurchase also sends an acknowledge request. productIds feeds the
 * SKU lookup, and SkuDetailsHandler fills skuDetails.
 */
package app.billing;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.rennenia.ActivityHome;

import ui.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import l.a.a.a.a0;
import l.a.a.a.a_2;
import l.a.a.a.b_2;
import l.a.a.a.c_2;
import l.a.a.a.d_2;
import l.a.a.a.e0;
import l.a.a.a.g_2;
import l.a.a.a.t;

public class PurchaseManager{
    public Activity activity;
    /**
     * The constructor adds the one id, "get_tobe_pro", which handlePurchase also compares against;
     * PurchaseQueryListener copies this list for its SKU lookup.
     */
    public List<String> productIds = new ArrayList<>();
    public List<SkuDetails> skuDetails = new ArrayList<>();
    public c_2 billingClient;
    public AppPrefs proStatus;
    public PurchaseListener listener;

    public PurchaseManager(Activity activity, c_2 billingClient, PurchaseListener listener) {
        this.activity = activity;
        this.billingClient = billingClient;
        this.proStatus = new AppPrefs(activity);
        this.productIds.add("get_tobe_pro");
        this.listener = listener;
    }

    public void handlePurchase(Purchase purchase) {
        // The stored state 4 maps to 2, any other state to 1
        int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
        // Only a purchase whose mapped state is 1 and whose productId is "get_tobe_pro" grants
        // pro. Example: a stored state of 4 maps to 2, lands in this branch and clears the flags.
        // A missing purchaseState defaults to 1 and is granted. The listener must be an
        // ActivityHome, or the cast throws ClassCastException.
        if (purchaseState != 1 || !purchase.c.optString("productId").equals("get_tobe_pro")) {
            proStatus.setPurchased(false);
            proStatus.setAds(true);
            proStatus.setAcknowledged(false);
            ((ActivityHome)listener).updateAdsVisibility();

        } else { // If the purchase went through
            // Disable the ads
            proStatus.setPurchased(true);
            proStatus.setAds(false);
            ((ActivityHome) listener).updateAdsVisibility();

            // A missing acknowledged field defaults to true, so only an explicit false sends the
            // acknowledge request.
            if(!purchase.c.optBoolean("acknowledged", true)){
                // Acknowledge the purchase if it hadn't already been acknowledged
                String purchaseToken = purchase.a();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                a_2 acknowledgePurchaseParams = new a_2(null);
                acknowledgePurchaseParams.a = purchaseToken;

                // This listener is called either directly by one of the branches below or by the
                // work handed to c. Acknowledged is set only on result code 0, so a failure leaves
                // it false until a later pass.
                b_2 acknowledgeListener = new b_2() {
                    @Override
                    public void a(g_2 billingResult) {
                        if (billingResult.a == 0){
                            proStatus.setAcknowledged(true);
                        }
                    }
                };

                d_2 client = (d_2) billingClient;
                g_2 result;
                if (!client.a()) {
                    result = t.m;
                    acknowledgeListener.a(result);
                } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                    l.c.b.b.g.h.a_2.f("BillingClient", "Please provide a valid purchase token.");
                    result = t.j;
                    acknowledgeListener.a(result);
                } else if (!client.m) {
                    result = t.b;
                    acknowledgeListener.a(result);
                } else if (client.c(new a0(client, acknowledgePurchaseParams, acknowledgeListener), 30000L, new e0(acknowledgeListener)) == null) {
                    result = client.e();
                    acknowledgeListener.a(result);
                }

            }
            // This throws even when no acknowledgement was needed, so a granted purchase without a
            // token still fails after its flags have been written.
            if (purchase.a() == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
        }

    }

    public interface PurchaseListener {

    }

}
