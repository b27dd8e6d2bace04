/*
 * Deletes the Drive file with the stored id on the backup executor. A null id skips the call and
 * still succeeds, while an IOException fails the task and reaches BackupFailureListener.
 */
package backup;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class FileDeleteCallable implements Callable<Void> {
    public final BackupManager backupManager;
    public final String fileId;

    public FileDeleteCallable(BackupManager backupManager, String fileId) {
        this.backupManager = backupManager;
        this.fileId = fileId;
    }

    @Override
    public final Void call() throws IOException {
        if (fileId != null) {
            backupManager.driveService.files().delete(fileId).execute();
        }
        return null;
    }
}
