package backup;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs after the old backup is deleted. The filePath field holds the local database path passed to
 * the upload.
 */
public class FileIdSuccessListener implements OnSuccessListener<Object> {
    public final BackupManager backupManager;
    public final String filePath;

    public FileIdSuccessListener(BackupManager backupManager, String filePath) {
        this.backupManager = backupManager;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(Object o) {
        // The stored copy is gone, so the next backup must not delete it again if this upload fails.
        backupManager.preferences.sharedPreferences.edit().putBoolean("is_backup", false).apply();
        backupManager.uploadBackup(filePath);
    }
}
