package com.rennenia;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.habit.dialog.ReminderTimeListener;
import app.ui.binding.SettingsBinding;
import backup.BackupRequest;
import backup.SignInFailureListener;
import backup.SignInSuccessListener;
import ui.AppPrefs;
import ui.ProgressDialog;

import java.util.Calendar;

/**
 * The settings screen: the daily reminder's time, the home layout, the habits' order, and backup
 * to Google Drive and restore from it.
 */
public class ActivitySettings extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public SettingsBinding binding;
    public AppPrefs appPrefs;
    public GoogleSignInClient signInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        appPrefs = new AppPrefs(this);
        // Until another time is picked, the reminder is the one home sets on its first run, 20:00.
        binding.reminderTimeText.setText(appPrefs.sharedPreferences.getString("reminder_time", "08:00 PM"));
        binding.lastBackupText.setText("Last backup: " + appPrefs.sharedPreferences.getString("backup_time", "never"));
        binding.horizontalSwitch.setChecked(appPrefs.isHorizontalView());
        binding.horizontalSwitch.setOnCheckedChangeListener(this);
        binding.backButton.setOnClickListener(this);
        binding.reminderLayout.setOnClickListener(this);
        binding.reorderButton.setOnClickListener(this);
        binding.backupButton.setOnClickListener(this);
        binding.restoreButton.setOnClickListener(this);
        signInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.reminder_layout:
                new TimePickerDialog(this, new ReminderTimeListener(this, Calendar.getInstance()),
                        appPrefs.sharedPreferences.getInt("reminder_hours", 20),
                        appPrefs.sharedPreferences.getInt("reminder_minutes", 0), false).show();
                break;
            case R.id.reorder_btn:
                startActivity(new Intent(this, ActivityReorderHabit.class));
                break;
            case R.id.backup_btn:
                // The request code comes back in onActivityResult: 100 backs up, any other restores.
                startActivityForResult(signInClient.getSignInIntent(), 100);
                break;
            case R.id.restore_btn:
                startActivityForResult(signInClient.getSignInIntent(), 101);
                break;
        }
    }

    /**
     * Home reads the layout when it is next created.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        appPrefs.sharedPreferences.edit().putBoolean("HorizontalView", isChecked).apply();
    }

    /**
     * The sign-in result: the signed-in account goes to SignInSuccessListener, which backs up or
     * restores as the request code says.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.dialog.show();
        GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener(new SignInSuccessListener(new BackupRequest(this, requestCode), progressDialog))
                .addOnFailureListener(new SignInFailureListener(new BackupRequest(this, requestCode)));
    }
}
