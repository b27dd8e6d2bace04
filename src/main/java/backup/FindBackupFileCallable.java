/*
 * Looks up the backup on Drive by the name and MIME type that FileUploadCallable uses, and returns
 * the id of the first match.
 */
package backup;

import java.io.IOException;
import java.util.concurrent.Callable;

/*
 * find the id of the existing backup file on drive
 * */
public final class FindBackupFileCallable implements Callable<String> {
    public final BackupManager backupManager;

    public FindBackupFileCallable(BackupManager backupManager) {
        this.backupManager = backupManager;
    }

    @Override
    public final String call() throws IOException {
        // Only the first page of results is read. With no match, get(0) throws
        // IndexOutOfBoundsException, which FailureToastListener reports as no data.
        return backupManager.driveService.files().
                list().setQ("mimeType = 'application/vnd.sqlite3' " +
                "and name = " +
                "'HABIT_FILE' ").setSpaces("drive").setFields("nextPageToken, files" +
                "(id, name)").setPageToken(null).execute().getFiles().
                get(0).getId();
    }
}
