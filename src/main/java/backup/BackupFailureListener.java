/*
 * Handles a failed backup step on the main thread by closing the progress dialog and showing the
 * retry toast; BackupManager attaches it to the task that deletes the previous Drive copy.
 */
package backup;

import android.widget.Toast;

import com.rennenia.R;

import com.google.android.gms.tasks.OnFailureListener;

public class BackupFailureListener implements OnFailureListener {

    public final BackupManager backupManager;

    public BackupFailureListener(BackupManager backupManager) {
        this.backupManager = backupManager;
    }

    @Override
    public void onFailure(Exception e) {
        backupManager.progressDialog.dialog.dismiss();
        Toast.makeText(backupManager.activity, R.string.try_again, Toast.LENGTH_LONG).show();
    }
}
