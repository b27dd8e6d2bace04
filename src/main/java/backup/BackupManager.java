/*
 * Backs up the local Room database file to Google Drive and restores it from there. Each Drive
 * call runs as a Callable on the shared single-thread executor, and its listeners run on the main
 * thread, where they close the progress dialog, show toasts and restart the home screen.
 * Preferences link the runs: room_path names the local file, is_backup and file_id record whether
 * a Drive copy exists and which one, and backup_time records the last success. A backup that finds
 * a stored copy deletes it first and uploads only after the delete succeeds.
 */
package backup;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.api.services.drive.Drive;
import com.rennenia.ActivityHome;
import com.rennenia.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import ui.AppPrefs;
import ui.ProgressDialog;

public class BackupManager {
    /**
     * One worker thread is shared by every backup and restore Callable, including the download
     * started from RestoreFileListener, so Drive calls and database closes run one at a time in
     * submission order.
     */
    public final static Executor executor = Executors.newSingleThreadExecutor();
    public Activity activity;
    public Drive driveService;
    public AppPrefs preferences;
    public ProgressDialog progressDialog;

    public BackupManager(Drive driveService, Activity activity, ProgressDialog
            progressDialog) {
        this.driveService = driveService;
        this.activity = activity;
        this.progressDialog = progressDialog;
        preferences = new AppPrefs(activity);
    }

    /**
     * The action is a button id: SignInSuccessListener passes backup_btn for request code 100 and
     * restore_btn otherwise. An id matching neither does nothing and leaves the dialog open.
     */
    public void handleAction(int action) {

        if (action == R.id.backup_btn) {
            File file = new File(preferences.sharedPreferences.getString("room_path", ""));
            if (file.exists()) {
                // When a previous backup is recorded, its Drive copy is deleted before the upload
                // so one copy is kept. FileIdSuccessListener then clears the flag and calls
                // uploadBackup.
                if (preferences.sharedPreferences.getBoolean("is_backup", false)) {
                    String fileId
                            = preferences.sharedPreferences.getString("file_id", "");
                    final String filePath = file.getPath();
                    Task deleteTask = Tasks.call(executor, new FileDeleteCallable(this, fileId));
                    Executor mainExecutor = TaskExecutors.MAIN_THREAD;
                    deleteTask.addOnSuccessListener(mainExecutor, new FileIdSuccessListener(this, filePath));
                    deleteTask.addOnFailureListener(mainExecutor, new BackupFailureListener(this));

                } else {
                    uploadBackup(file.getPath());
                }
            }
            else {
               Toast.makeText(activity,"No data found",Toast.LENGTH_LONG).show();
               progressDialog.dialog.dismiss();
            }
        } else if (action == R.id.restore_btn) {
            /*Get last backup file*/
            Task findTask = Tasks.call(executor, new FindBackupFileCallable(this));
            // The id returned by the lookup goes to RestoreFileListener, which starts the
            // download. Any failure, including an empty search, goes to FailureToastListener.
            Executor mainExecutor = TaskExecutors.MAIN_THREAD;
            findTask.addOnSuccessListener(mainExecutor, new RestoreFileListener(this));
            findTask.addOnFailureListener(mainExecutor, new FailureToastListener(this));
        }
    }

    /**
     * backup room database to google drive
     */
    public final void uploadBackup(String filePath) {
        Task uploadTask = Tasks.call(executor, new FileUploadCallable(this, filePath));
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        uploadTask.addOnSuccessListener(mainExecutor, new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String fileId) {
                        progressDialog.dialog.dismiss();
                        // Setting is_backup and storing the returned id lets the next backup
                        // delete this copy before it uploads a new one.
                        preferences.sharedPreferences.edit().putBoolean("is_backup", true).apply();
                        //save current backup time
                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm",
                                Locale.getDefault());
                        // The stored text follows the device locale and uses the 12-hour hour
                        // field, with no am/pm marker.
                        String currentDateandTime = sdf.format(new Date());
                        preferences.sharedPreferences.edit().putString("backup_time", currentDateandTime).apply();
                        preferences.sharedPreferences.edit().putString("file_id", fileId).apply();
                        Toast.makeText(activity, "Backup Successfully", Toast.LENGTH_LONG).show();
                        restartHome(BackupManager.this);
                    }
                });
        uploadTask.addOnFailureListener(mainExecutor, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        progressDialog.dialog.dismiss();
                        Toast.makeText(activity, R.string.try_again, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Finishes the running home activity through its static instance, opens a new one from the
     * manager's activity, then finishes that activity. It relies on ActivityHome.activityInstance
     * being set.
     */
    public static void restartHome(BackupManager backupManager) {
        ActivityHome.activityInstance.finish();
        Intent intent = new Intent(backupManager.activity, ActivityHome.class);
        backupManager.activity.startActivity(intent);
        backupManager.activity.finish();
    }
}
