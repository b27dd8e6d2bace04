/*
 * Reacts to a result passed to a. On code 0 it fetches the owned in-app purchases, updates the pro
 * flags from them, then requests SKU details for the manager's productIds, which SkuDetailsHandler
 * stores. Any other code returns without touching the flags.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.rennenia.ActivityHome;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import l.a.a.a.d_2;
import l.a.a.a.e_2;
import l.a.a.a.g_2;
import l.a.a.a.k_2;
import l.a.a.a.n_2;
import l.a.a.a.t;
import l.a.a.a.u;
import l.a.a.a.y;
import l.c.b.b.g.h.a_2;

public class PurchaseQueryListener implements e_2 {
    public final PurchaseManager manager;

    public PurchaseQueryListener(PurchaseManager manager){
        this.manager = manager;
    }

    /**
     * On a successful result, restores the owned in-app purchases and then loads the SKU details.
     */
    @Override
    public void a(g_2 result) {
        if (result.a != 0) {
            return;
        }

        d_2 billingClient = (d_2) manager.billingClient;
        Purchase.a_2 purchasesResult;
        if (!billingClient.a()) {
            purchasesResult = new Purchase.a_2(t.m, null);
        } else if (TextUtils.isEmpty("inapp")) {
            a_2.f("BillingClient", "Please provide a valid SKU type.");
            purchasesResult = new Purchase.a_2(t.g, null);
        } else {
            // The fetch is handed to c with a 5000 ms value. get then blocks this thread for up to
            // 5000 ms; a timeout or cancellation yields t.n, and any other exception yields t.k.
            Future<Purchase.a_2> task = billingClient.c(new k_2(billingClient, "inapp"),5000L,  null);
            try {
                purchasesResult = task.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException e) {
                purchasesResult = new Purchase.a_2(t.n, null);
            } catch (Exception e) {
                purchasesResult = new Purchase.a_2(t.k, null);
            }
        }

        int responseCode = purchasesResult.b.a;
        List<Purchase> purchasesList = purchasesResult.a;
        // No purchases, whether the list is empty or absent, means not pro: ads on, purchased and
        // acknowledged off.
        if (purchasesList == null || purchasesList.isEmpty()) {
            manager.proStatus.setAds(true);
            manager.proStatus.setAcknowledged(false);
            manager.proStatus.setPurchased(false);

            ((ActivityHome) manager.listener).updateAdsVisibility();

        }else {
            // Each purchase rewrites the shared flags, so the last one processed decides them. A
            // non-matching product after the pro purchase clears pro again.
            for (Purchase purchase : purchasesList) {
                manager.handlePurchase(purchase);
            }

        }
        if (manager.billingClient.a()){
            // This is a copy, so the lookup works on a snapshot of productIds.
            ArrayList<String> skuList = new ArrayList<>(manager.productIds);
            SkuDetailsHandler skuHandler = new SkuDetailsHandler(manager);
            d_2 skuClient = (d_2) manager.billingClient;
            g_2 skuResult;
            if (!skuClient.a()) {
                skuResult = t.m;
            } else if (TextUtils.isEmpty("inapp")) {
                a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                skuResult = t.g;
            } else {
                ArrayList<u> skuParams = new ArrayList<>();
                for (String sku : skuList) {
                    // An empty id aborts the whole lookup with an exception before any request is
                    // sent.
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skuParams.add(new u(sku, null));
                }
                // A started request reports back to the handler itself
                if (skuClient.c(new n_2(skuClient, "inapp", skuParams, null, skuHandler), 30000L, new y(skuHandler)) != null) {
                    return;
                }
                skuResult = skuClient.e();
            }
            // Failure results reach the handler with a null list, so it stores nothing.
            skuHandler.a(skuResult, null);
        }
    }
}
