/*
 * Handles a failed download on the main thread. It logs the exception message under the ROOMDB
 * tag, closes the progress dialog and shows the retry toast.
 */
package backup;

import android.util.Log;
import android.widget.Toast;

import com.rennenia.R;

import com.google.android.gms.tasks.OnFailureListener;

public class RestoreFailureListener implements OnFailureListener {

    public final BackupManager backupManager;

    public RestoreFailureListener(BackupManager backupManager) {
        this.backupManager = backupManager;
    }

    @Override
    public void onFailure(Exception e) {
        Log.v("ROOMDB", "RESTORE Error " + e.getMessage());
        backupManager.progressDialog.dialog.dismiss();
        Toast toast = Toast.makeText(backupManager.activity, R.string
                .try_again, Toast.LENGTH_LONG);
        toast.show();
    }
}
