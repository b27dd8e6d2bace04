/*
 * Appends SKU lookup results to the manager's skuDetails only when the code is 0 and the list is
 * non-null; nothing clears it, so repeated successes accumulate.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import l.a.a.a.g_2;
import l.a.a.a.i_2;

public class SkuDetailsHandler implements i_2 {

    public final PurchaseManager manager;

    public SkuDetailsHandler(PurchaseManager manager) {
        this.manager = manager;
    }
    @Override
    public void a(g_2 result, List<SkuDetails> skuDetailsList) {
        if (result.a == 0 && skuDetailsList != null) {

            manager.skuDetails.addAll(skuDetailsList);
        }
    }

}
