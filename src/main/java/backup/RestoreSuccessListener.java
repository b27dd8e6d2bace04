package backup;

import android.widget.Toast;

import l.c.b.b.j.e_2;

public class RestoreSuccessListener implements e_2<Object> {

    public final BackupManager backupManager;

    public RestoreSuccessListener(BackupManager backupManager) {
        this.backupManager = backupManager;
    }

    @Override
    public void a(Object o) {
        backupManager.progressDialog.dialog.dismiss();
        Toast.makeText(backupManager.activity, "Restore Successfully", Toast.LENGTH_LONG).show
                ();
        BackupManager.restartHome(backupManager);

    }
}
