/*
 * Uploads the local database file to Drive as a new file and returns the id Drive assigns, which
 * uploadBackup saves as file_id.
 */
package backup;

import QuaviRel.RoomDataBase;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class FileUploadCallable implements Callable<String> {
    public final BackupManager backupManager;

    public final String filePath;

    public FileUploadCallable(BackupManager backupManager, String filePath) {
        this.backupManager = backupManager;
        this.filePath = filePath;
    }

    @Override
    public final String call() throws IOException {
        // The database is closed before its file is read, so the file does not change during the
        // upload.
        RoomDataBase.closeDatabase();
        File fileMetadata = new File();
        fileMetadata.setName("HABIT_FILE");
        java.io.File file = new java.io.File(filePath);
        FileContent mediaContent = new FileContent("application/vnd.sqlite3", file);
        // setFields("id") asks Drive to return only the id of the created file.
        return backupManager.driveService.files().create(fileMetadata, mediaContent).setFields("id").execute().getId();
    }
}
