package backup;

import android.widget.Toast;

import com.rennenia.R;

import com.google.android.gms.tasks.OnFailureListener;

public class FailureToastListener implements OnFailureListener {

    public final BackupManager backupManager;

    public FailureToastListener(BackupManager backupManager) {
        this.backupManager = backupManager;
    }

    @Override
    public void onFailure(Exception e) {

        backupManager.progressDialog.dialog.dismiss();
        // The lookup's get(0) on an empty file list means no backup exists; any other failure asks
        // for a retry.
        if (e instanceof IndexOutOfBoundsException) {
            Toast.makeText(backupManager.activity, "No data found", Toast.LENGTH_SHORT).show();
        } else {
            Toast toast= Toast.makeText(backupManager.activity,R.string.try_again,Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
