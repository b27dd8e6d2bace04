/*
 * Reports a failed Google sign-in with a toast on the activity held by the BackupRequest; no Drive
 * service or BackupManager is created.
 */
package backup;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public class SignInFailureListener implements OnFailureListener {

    public final BackupRequest request;

    public SignInFailureListener(BackupRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(request.activity, "Google sign in failed", Toast
                .LENGTH_LONG).show();
    }

}
