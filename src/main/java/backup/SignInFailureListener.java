package backup;

import android.widget.Toast;

import l.c.b.b.j.d_2;

public class SignInFailureListener implements d_2 {

    public final BackupRequest request;

    public SignInFailureListener(BackupRequest request) {
        this.request = request;
    }

    @Override
    public void d(Exception e) {
        Toast.makeText(request.activity, "Google sign in failed", Toast
                .LENGTH_LONG).show();
    }

}
