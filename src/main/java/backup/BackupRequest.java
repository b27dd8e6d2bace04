/*
 * Pairs the calling activity with a request code; 100 means backup and any other value means
 * restore.
 */
package backup;

import android.app.Activity;

public class BackupRequest {
    public Activity activity;
    public int requestCode = 0;

    public BackupRequest(Activity activity, int code) {
        this.activity = activity;
        this.requestCode = code;
    }
}
