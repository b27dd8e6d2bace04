/*
 * Runs backup and restore from the settings screen against a LocalDriveServer started for each
 * test, whose root URL reaches the app through the drive.root.url system property. Each test
 * stores habits, opens settings from home, clicks a button and answers the sign-in request it
 * starts with RESULT_OK. It then waits on the preferences the backup writes (is_backup, file_id,
 * backup_time) or on the server's files map. After a backup or restore, settings starts a new
 * home, which next() builds from the recorded intent. tearDown clears the property and stops the
 * server before resetting AppRun.
 */
package com.rennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;


import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import app.db.HabitRepository;
import backup.BackupManager;
import drive.LocalDriveServer;
import testutil.AppRun;
import ui.Constants;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Backup to Drive and restore from it, started from the settings screen's buttons, against the local Drive server. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    /**
     * Reassigned in the middle of the first test, when the server is stopped and a new one
     * started.
     */
    LocalDriveServer server;
    /**
     * The same preferences file the app writes its backup state and database path into.
     */
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);

    @Before
    public void startDrive() throws Exception {
        server = LocalDriveServer.start();
        // Set before any screen starts, so the backup code reaches this server's URL.
        System.setProperty("drive.root.url", server.rootUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("drive.root.url");
        server.stop();
        AppRun.reset();
    }

    @Test
    public void backupUploadsDatabaseAndReplacesEarlierFile() throws Exception {
        storeHabits("Read", "Run");
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        ActivitySettings settings = openSettings(home);
        signIn(settings, settings.binding.backupButton);
        // is_backup turning true marks the upload as finished.
        AppRun.until(() -> prefs.getBoolean("is_backup", false));

        String firstId = prefs.getString("file_id", null);
        // Exactly one file is on the server, and its id is the one stored under file_id.
        assertEquals(Collections.singleton(firstId), server.files.keySet());
        assertEquals("HABIT_FILE", server.files.get(firstId).name);
        // The uploaded bytes are an SQLite database file, opened by habitNames, that holds both
        // habits in id order.
        assertEquals(Arrays.asList("Read", "Run"), habitNames(server.files.get(firstId).content));
        assertNotNull(prefs.getString("backup_time", null));
        // A finished backup ends both home and settings; next() builds the home that settings
        // started.
        assertTrue(home.isFinishing() && settings.isFinishing());

        settings = openSettings(next(settings));
        signIn(settings, settings.binding.backupButton);
        // The default is firstId, so the wait continues until a different id is stored, whether
        // the key is missing or unchanged.
        AppRun.until(() -> !firstId.equals(prefs.getString("file_id", firstId)));
        // Only the new copy remains, so the earlier file was deleted on the server.
        assertEquals(Collections.singleton(prefs.getString("file_id", null)), server.files.keySet());

        // The next backup deletes that copy, then its upload fails: the server is gone in between.
        settings = openSettings(next(settings));
        CountDownLatch deleteHeld = new CountDownLatch(1);
        // A task blocked on the latch is queued on BackupManager.executor before the backup is
        // started, and it is released only after the sign-in result has been delivered and AppRun
        // has run.
        BackupManager.executor.execute(() -> { try { deleteHeld.await(); } catch (InterruptedException e) { throw new RuntimeException(e); } });
        signIn(settings, settings.binding.backupButton);
        AppRun.run(200);
        deleteHeld.countDown();
        // Polls up to 200 times at 50 ms, about ten seconds, for the delete to empty the server,
        // then stops it so the upload that follows finds no server.
        for (int i = 0; i < 200 && !server.files.isEmpty(); i++) Thread.sleep(50);
        server.stop();
        // The failed upload surfaces as the try_again toast.
        AppRun.until(() -> RuntimeEnvironment.getApplication().getString(R.string.try_again).equals(ShadowToast.getTextOfLatestToast()));
        // Back online, the backup after it uploads a new copy instead of deleting the gone one again.
        server = LocalDriveServer.start();
        System.setProperty("drive.root.url", server.rootUrl());
        signIn(settings, settings.binding.backupButton);
        // The new server must end with one file and is_backup set.
        AppRun.until(() -> server.files.size() == 1 && prefs.getBoolean("is_backup", false));
        // Only one file is held and it matches the stored id, so the backup uploaded a copy
        // instead of repeating the delete.
        assertEquals(Collections.singleton(prefs.getString("file_id", null)), server.files.keySet());
    }

    @Test
    public void restoreBringsBackBackedUpHabits() throws Exception {
        storeHabits("Read", "Run");
        ActivitySettings settings = openSettings(Robolectric.buildActivity(ActivityHome.class).setup().get());
        signIn(settings, settings.binding.backupButton);
        AppRun.until(() -> prefs.getBoolean("is_backup", false));
        ActivityHome home = next(settings);
        // Swim is stored after the backup, so a correct restore drops it.
        storeHabits("Swim");
        AppRun.until(() -> home.habits.size() == 4); // three habits and the last, placeholder page

        ActivitySettings restoring = openSettings(home);
        signIn(restoring, restoring.binding.restoreButton);
        // Restore finishes settings, and the home it starts is then built from the recorded
        // intent.
        AppRun.until(restoring::isFinishing);
        ActivityHome restored = next(restoring);
        AppRun.until(() -> restored.pagerAdapter != null);
        // Only the two backed-up habits plus the LastItem placeholder remain.
        assertEquals(Arrays.asList("Read", "Run", "LastItem"), names(restored.habits));
        // Habit 3, Swim, is gone from the restored database, not merely hidden from the list.
        assertNull(AppRun.inBackground(() -> new HabitRepository(restored, 3).habit));
    }

    @Test
    public void backupWithoutDatabaseAndRestoreWithoutBackupFindNoData() throws Exception {
        // No screen has opened the database yet, so no room_path is stored.
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        signIn(settings, settings.binding.backupButton);
        // Exactly one toast is expected for the backup attempt.
        AppRun.until(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        // The progress dialog is dismissed after the failed backup.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        signIn(settings, settings.binding.restoreButton);
        // The restore attempt raises the count to two toasts and also closes its dialog.
        AppRun.until(() -> ShadowToast.shownToastCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        // Neither attempt reached the server with a file.
        assertTrue(server.files.isEmpty());
    }

    static void storeHabits(String... names) throws Exception {
        RoomDataBase db = RoomDataBase.getInstance(RuntimeEnvironment.getApplication());
        for (String name : names) {
            // Each habit gets the first color option, goal 7, an empty fifth value and "None" for
            // the unit fields, and each insert is awaited.
            new HabitRepository.InsertHabitTask(db.habitDao()).execute(new Habits(name, 0, Constants.colorOptions[0], 7, "", 0, "None", "None", "None", "None", 0)).get();
        }
    }

    /** Home's settings button, once home has loaded its habits. */
    static ActivitySettings openSettings(ActivityHome home) throws Exception {
        // pagerAdapter is set once home has loaded its habits, so settings opens only after that.
        AppRun.until(() -> home.pagerAdapter != null);
        home.homeBinding.settingsBtn.performClick();
        // Settings is built from the intent that home's click recorded.
        return Robolectric.buildActivity(ActivitySettings.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The button starts sign-in for a result; the stand-in's account comes back as that result. */
    static void signIn(ActivitySettings settings, View button) {
        button.performClick();
        // The request settings started for a result is answered with an empty Intent and
        // RESULT_OK, so the backup or restore goes on.
        ShadowActivity.IntentForResult signIn = shadowOf(settings).getNextStartedActivityForResult();
        shadowOf(settings).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
    }

    /** The home screen the activity started (restartHome). */
    static ActivityHome next(Activity activity) {
        return Robolectric.buildActivity(ActivityHome.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    static List<String> names(List<Habits> habits) {
        List<String> names = new ArrayList<>();
        for (Habits habit : habits) names.add(habit.getHabitName());
        return names;
    }

    static List<String> habitNames(byte[] database) throws Exception {
        // The bytes are written to a temp file because SQLiteDatabase opens databases by path; the
        // file is opened read-only.
        File file = File.createTempFile("backup", ".db");
        Files.write(file.toPath(), database);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        List<String> names = new ArrayList<>();
        // ORDER BY id returns the names in the order the habits were inserted.
        try (Cursor cursor = db.rawQuery("SELECT habitName FROM habit_table ORDER BY id", null)) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        }
        db.close();
        return names;
    }
}
