/*
 * Restores the backup by writing a Drive file's content over the local database file named by
 * room_path. RestoreFileListener runs it on the backup executor.
 */
package backup;

import android.util.Log;

import QuaviRel.RoomDataBase;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/*
 * download the backup file into the room database path
 * */
public final class FileDownloadCallable implements Callable<Void> {
    public final BackupManager backupManager;
    public final String fileId;

    public FileDownloadCallable(BackupManager backupManager, String fileId) {
        this.backupManager = backupManager;
        this.fileId = fileId;
    }

    @Override
    public final Void call() throws IOException {
        // The database is closed before its file is overwritten, so no open connection keeps using
        // the old file.
        RoomDataBase.closeDatabase();
        // The stream truncates the existing file, and try-with-resources closes it even when the
        // download throws. The exception then fails the task.
        try (FileOutputStream fileOutputStream = new FileOutputStream(backupManager.preferences.sharedPreferences.getString("room_path", ""))) {
            backupManager.driveService.files().get(fileId).executeMediaAndDownloadTo(fileOutputStream);
        }
        Log.v("HabitsBackupFile", "File ID " + fileId);
        return null;
    }
}
