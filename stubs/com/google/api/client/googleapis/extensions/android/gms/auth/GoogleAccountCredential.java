// Stand-in for google-api-client-android's GoogleAccountCredential (it needs Play services auth to fetch
// a token, which does not run here): the Drive client's request initializer. It adds no token: the Drive
// replacement (stubs/drive) asks for none.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Context;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

public class GoogleAccountCredential implements HttpRequestInitializer {
    public final Context context;
    public final String scope;
    public String accountName;

    public GoogleAccountCredential(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }

    public GoogleAccountCredential setSelectedAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    @Override
    public void initialize(HttpRequest request) {
    }
}
