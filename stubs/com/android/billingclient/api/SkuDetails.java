// Stand-in for the Play Billing Library 3.0's SkuDetails (com.android.billingclient, not available
// here), with the shrunk members the app uses. No SKU is ever served on this machine.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public String a;
    private final JSONObject json;

    public SkuDetails(String json) throws JSONException {
        a = json;
        this.json = new JSONObject(json);
    }

    /** getSku() */
    public String a() {
        return json.optString("productId");
    }

    /** getType() */
    public String b() {
        return json.optString("type");
    }

    /** the SKU's package name */
    public String c() {
        return json.optString("packageName");
    }

    /** skuDetailsToken */
    public String d() {
        return json.optString("skuDetailsToken");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
