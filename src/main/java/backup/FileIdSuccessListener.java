package backup;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs after the old backup is deleted. The fileId field holds the local database path passed to
 * the upload.
 */
public class FileIdSuccessListener implements OnSuccessListener<Object> {
    public final BackupManager backupManager;
    public final String fileId;

    public FileIdSuccessListener(BackupManager backupManager, String fileId) {
        this.backupManager = backupManager;
        this.fileId = fileId;
    }

    @Override
    public void onSuccess(Object o) {
        backupManager.uploadBackup(fileId);
    }
}
