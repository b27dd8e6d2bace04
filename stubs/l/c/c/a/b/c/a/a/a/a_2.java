// Stand-in for google-api-client-android's GoogleAccountCredential (needs Play services auth, not
// available here), under the shrunk name the app uses: the Drive client's request initializer. It adds
// no token: the Drive replacement (stubs/drive) asks for none.
package l.c.c.a.b.c.a.a.a;

import android.content.Context;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

public class a_2 implements HttpRequestInitializer {
    public final Context context;
    public final String scope;
    /** the selected account name */
    public String c;

    public a_2(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }

    @Override
    public void initialize(HttpRequest request) {
    }
}
