// Stand-in for the Play Billing Library's ProxyBillingActivity (com.android.billingclient, not
// available here). Nothing starts it, since no purchase flow opens; if started, it just closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
