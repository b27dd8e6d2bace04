package backup;

import java.util.concurrent.Executor;

import l.c.b.b.j.a0;
import l.c.b.b.j.e_2;

public class RestoreFileListener implements e_2 {
    public final BackupManager backupManager;

    public RestoreFileListener(BackupManager backupManager) {
        this.backupManager = backupManager;
    }

    @Override
    public void a(Object o) {
        String fileId = (String) o;
        /*Download data from selected file id*/
        a0 downloadTask = (a0) l.c.b.b.c.a_2.b(BackupManager.executor,
                new FileDownloadCallable(backupManager, fileId));
        Executor mainExecutor = l.c.b.b.j.j_2.a;
        downloadTask.c(mainExecutor,
                        new RestoreSuccessListener(backupManager
                        ));
        downloadTask.b(mainExecutor,
                        new RestoreFailureListener(backupManager
                        ));
    }
}
