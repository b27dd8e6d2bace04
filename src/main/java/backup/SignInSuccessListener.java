/*
 * Turns a successful Google sign-in into a Drive client and starts the requested backup or
 * restore. The signed-in account's e-mail becomes the credential's account name, and the
 * credential asks only for the Drive file scope. The resulting Drive service goes into a new
 * BackupManager together with the activity and progress dialog, and its handleAction runs the flow
 * the request code selects.
 */
package backup;

import android.accounts.Account;
import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.Preconditions;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.common.base.Joiner;
import com.rennenia.R;

import java.util.Collections;
import java.util.Set;

import ui.ProgressDialog;

public class SignInSuccessListener implements OnSuccessListener {
    public final BackupRequest request;
    public final ProgressDialog progressDialog;

    public SignInSuccessListener(BackupRequest request, ProgressDialog progressDialog) {
        this.request = request;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(Object o) {
        // The raw listener receives the sign-in result as an Object, so it is cast to the account
        // type.
        GoogleSignInAccount account = (GoogleSignInAccount) o;
        Activity activity = request.activity;
        Set<String> scopes = Collections.singleton(DriveScopes.DRIVE_FILE);
        Preconditions.checkArgument(scopes != null && scopes.iterator().hasNext());
        // join the scopes with a space separator
        StringBuilder scopeList = new StringBuilder();
        Joiner.on(' ').appendTo(scopeList, scopes);
        // With the single DRIVE_FILE scope, the joined list is just that scope, so the token type
        // is "oauth2: " followed by it. More scopes would be separated by spaces.
        String oauthScope = "oauth2: " + scopeList.toString();
        GoogleAccountCredential credential = new GoogleAccountCredential(activity, oauthScope);
        Account selectedAccount;
        // A null e-mail leaves no account selected, so the credential gets a null name.
        if (account.getEmail() == null) {
            selectedAccount = null;
        } else {
            selectedAccount = new Account(account.getEmail(), "com.google");
        }
        credential.setSelectedAccountName(selectedAccount != null ? selectedAccount.name : null);
        Drive driveService = new Drive.Builder(
                new NetHttpTransport(),
                new GsonFactory(),
                credential)
                .setApplicationName(request.activity.getResources().getString(R.string.app_name))
                .setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL))
                .build();


        BackupManager backupManager = new BackupManager(driveService, request.activity,
                progressDialog);

        // Request code 100 selects backup. Any other code, such as BackupRequest's default 0,
        // selects restore.
        int task = request.requestCode == 100
                ? R.id.backup_btn
                : R.id.restore_btn;
        backupManager.handleAction(task);
    }


}
