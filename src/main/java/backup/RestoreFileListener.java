/*
 * Second step of a restore: receives the id found by FindBackupFileCallable and starts the
 * download on the shared backup executor. RestoreSuccessListener or RestoreFailureListener then
 * reports the outcome on the main thread.
 */
package backup;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

public class RestoreFileListener implements OnSuccessListener {
    public final BackupManager backupManager;

    public RestoreFileListener(BackupManager backupManager) {
        this.backupManager = backupManager;
    }

    @Override
    public void onSuccess(Object o) {
        // The raw listener receives the find task's String result as an Object, so it is cast back
        // before the download is built.
        String fileId = (String) o;
        /*Download data from selected file id*/
        Task downloadTask = Tasks.call(BackupManager.executor,
                new FileDownloadCallable(backupManager, fileId));
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        downloadTask.addOnSuccessListener(mainExecutor,
                        new RestoreSuccessListener(backupManager
                        ));
        downloadTask.addOnFailureListener(mainExecutor,
                        new RestoreFailureListener(backupManager
                        ));
    }
}
