package backup;

import android.accounts.Account;
import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.rennenia.R;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import l.c.b.b.j.e_2;

import ui.ProgressDialog;

public class SignInSuccessListener implements e_2 {
    public final BackupRequest request;
    public final ProgressDialog progressDialog;

    public SignInSuccessListener(BackupRequest request, ProgressDialog progressDialog) {
        this.request = request;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(Object o) {
        GoogleSignInAccount account = (GoogleSignInAccount) o;
        Activity activity = request.activity;
        Set<String> scopes = Collections.singleton(DriveScopes.DRIVE_FILE);
        l.c.b.c.a_2.d(scopes != null && scopes.iterator().hasNext());
        // join the scopes with a space separator
        l.c.d.a.c_2 joiner = new l.c.d.a.c_2(String.valueOf(' '));
        StringBuilder scopeList = new StringBuilder();
        Iterator<String> iterator = scopes.iterator();
        boolean first = true;
        while (iterator.hasNext()) {
            String scope = iterator.next();
            Objects.requireNonNull(scope);
            if (!first) {
                scopeList.append((CharSequence) joiner.a);
            }
            scopeList.append(scope);
            first = false;
        }
        // With the single scope this is "oauth2: " followed by DRIVE_FILE.
        String oauthScope = "oauth2: " + scopeList.toString();
        l.c.c.a.b.c.a.a.a.a_2 credential = new l.c.c.a.b.c.a.a.a.a_2(activity, oauthScope);
        Account selectedAccount;
        // A null e leaves no account selected, so the credential gets a null name.
        if (account.e == null) {
            selectedAccount = null;
        } else {
            selectedAccount = new Account(account.e, "com.google");
        }
        credential.c = selectedAccount != null ? selectedAccount.name : null;
        Drive driveService = new Drive.Builder(
                new l.c.c.a.c.c0.e_2(),
                new l.c.c.a.d.j.a_2(),
                credential)
                .setApplicationName(request.activity.getResources().getString(R.string.app_name))
                .build();


        BackupManager backupManager = new BackupManager(driveService, request.activity,
                progressDialog);

        // Request code 100 means backup. Any other code runs restore.
        int task = request.requestCode == 100
                ? R.id.backup_btn
                : R.id.restore_btn;
        backupManager.handleAction(task);
    }


}
