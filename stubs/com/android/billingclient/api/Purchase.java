// Stand-in for the Play Billing Library 3.0's Purchase (com.android.billingclient, not available
// here), with the shrunk members the app uses. No purchase is ever made on this machine.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import l.a.a.a.g_2;

public class Purchase {
    public String a, b;
    public JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
    }

    /** getPurchaseToken() */
    public String a() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** PurchasesResult */
    public static class a_2 {
        public List<Purchase> a;
        public g_2 b;

        public a_2(g_2 result, List<Purchase> purchases) {
            b = result;
            a = purchases;
        }
    }
}
