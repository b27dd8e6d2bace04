/*
 * Finishes a restore on the main thread after the download. It closes the progress dialog, shows a
 * success toast and restarts the home screen through BackupManager.restartHome.
 */
package backup;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public class RestoreSuccessListener implements OnSuccessListener<Object> {

    public final BackupManager backupManager;

    public RestoreSuccessListener(BackupManager backupManager) {
        this.backupManager = backupManager;
    }

    @Override
    public void onSuccess(Object o) {
        backupManager.progressDialog.dialog.dismiss();
        Toast.makeText(backupManager.activity, "Restore Successfully", Toast.LENGTH_LONG).show
                ();
        BackupManager.restartHome(backupManager);

    }
}
