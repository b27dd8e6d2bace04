package backup;

import l.c.b.b.j.e_2;

/**
 * Runs after the old backup is deleted. The fileId field holds the local database path passed to
 * the upload.
 */
public class FileIdSuccessListener implements e_2<Object> {
    public final BackupManager backupManager;
    public final String fileId;

    public FileIdSuccessListener(BackupManager backupManager, String fileId) {
        this.backupManager = backupManager;
        this.fileId = fileId;
    }

    @Override
    public void a(Object o) {
        backupManager.uploadBackup(fileId);
    }
}
