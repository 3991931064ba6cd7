/*
 * Tests backup and restore end to end. Each test launches the app and taps from main to settings
 * to the backup screen. Sign-in is driven by answering the activity's request with a shadow
 * result. Drive.localFolder points at a per-test temporary directory, so backups land in files the
 * test can inspect. Signing out before launch makes each test begin signed out. Results are handed
 * back up the activity chain by hand, through shadowOf(...).receiveResult. TestProcess.end runs
 * before the class and after each test.
 */
package com.meldatro.apps.foodexpenseaccountbook

import android.app.Activity
import android.content.Intent
import app.databinding.ActivityBackupBinding
import app.databinding.SettingActivityBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.api.services.drive.Drive
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.ui.backup.BackupActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainFragment
import com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity
import model.ExpenseItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** Backup and restore from the settings screen, through the sign-in and Drive stand-ins (issue 9). */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    /**
     * JUnit creates and deletes this folder for each test, so one test's backups never reach
     * another.
     */
    @get:Rule val drive = TemporaryFolder()

    private lateinit var main: MainActivity
    private lateinit var setting: SettingActivity
    private lateinit var backup: BackupActivity
    private val buttons get() = backup.getBinding() as ActivityBackupBinding

    @Before
    fun openBackupFromMainScreen() {
        Drive.localFolder = drive.root
        // Starts signed out, so the first backup or restore tap asks for sign-in.
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
        main = AppHost.launch(AppHost.launcherIntent()) as MainActivity
        (main.currentFragment as MainFragment).getBinding()!!.settingsButton.performClick()
        // follow returns the activity the click started, once the app has settled.
        setting = AppHost.follow(main) as SettingActivity
        (setting.getBinding() as SettingActivityBinding).backupItem.performClick()
        backup = AppHost.follow(setting) as BackupActivity
    }

    @After
    fun endProcess() {
        TestProcess.end()
    }

    companion object {
        /** Tests run before this class may have left their process behind. */
        @JvmStatic
        @BeforeClass
        fun endEarlierProcess() = TestProcess.end()
    }

    /** Answers the sign-in request (9001) the activity sent out: with the account, or cancelled. */
    private fun answerSignIn(signedIn: Boolean) {
        // Robolectric removes the request from its queue, so a second call sees the one after it.
        val request = shadowOf(backup).nextStartedActivityForResult
        assertEquals(9001, request.requestCode)
        // A cancelled answer comes with no data intent, as a dismissed sign-in screen gives.
        shadowOf(backup).receiveResult(request.intent, if (signedIn) Activity.RESULT_OK else Activity.RESULT_CANCELED, if (signedIn) Intent() else null)
    }

    /** Presses back on the backup screen and hands its result to the settings screen and on. */
    private fun leaveBackup() {
        backup.onBackPressedDispatcher.onBackPressed()
        // Backup's result goes to settings, and if settings then finishes, its own result goes on
        // to main.
        shadowOf(setting).receiveResult(backup.intent, shadowOf(backup).resultCode, shadowOf(backup).resultIntent)
        AppHost.settle()
        if (setting.isFinishing) shadowOf(main).receiveResult(setting.intent, shadowOf(setting).resultCode, shadowOf(setting).resultIntent)
        AppHost.settle()
    }

    /** Taps button, signs in when asked, then taps it again, as a signed-out user does. */
    private fun tapSignedIn(button: android.view.View) {
        button.performClick()
        answerSignIn(true)
        // The first tap went to sign-in, so only this second tap runs the backup or restore.
        button.performClick()
        AppHost.settle()
    }

    /** Empties the expenses, restores them from the stored backups and leaves back to the main screen. */
    private fun clearThenRestore() {
        // The table is emptied on the test thread before restore is tapped, so only restored rows
        // can appear.
        DatabaseManager.getInstance(main).noteDao().clearNotes()
        buttons.restoreButton.performClick()
        AppHost.settle()
        leaveBackup()
    }

    private fun titles() = DatabaseManager.getInstance(main).noteDao().getAllNotes().map { it.title }

    @Test
    fun backUpThenRestoreBringsBackTheStoredExpenses() {
        // Inserted through the DAO after launch; the backup reads it from the database.
        DatabaseManager.getInstance(main).noteDao().insertNote(ExpenseItem(groupId = 3, title = "Bakery", amount = 4.5, date = Date()))
        tapSignedIn(buttons.backupButton)

        clearThenRestore()

        // Settings finishes once the restore result reaches it, handing control back to main.
        assertTrue(setting.isFinishing)
        assertEquals(listOf("Bakery"), titles())
        val fragment = main.currentFragment as MainFragment
        // One row in main's adapter shows the screen reloaded the restored table, not just the
        // database.
        assertEquals(1, fragment.getBinding()!!.expenseList.adapter!!.itemCount)
    }

    @Test
    fun restoreAfterFourBackupsBringsBackTheLastWhole() {
        // One sign-in up front; each tap in the loop then backs up at once.
        buttons.backupButton.performClick()
        answerSignIn(true)
        // Each pass leaves exactly one expense, so the restored title tells which backup came
        // back.
        for (title in listOf("Noodles", "Dumplings", "Kimbap", "Bibimbap")) {
            DatabaseManager.getInstance(main).noteDao().clearNotes()
            DatabaseManager.getInstance(main).noteDao().insertNote(ExpenseItem(groupId = 3, title = title, amount = 2.0, date = Date()))
            buttons.backupButton.performClick()
            AppHost.settle()
        }

        clearThenRestore()

        // Only the fourth title: the restore brings back the latest backup whole, not a merge of
        // all four.
        assertEquals(listOf("Bibimbap"), titles())
    }

    @Test
    fun failedBackupTellsTheUser() {
        // A plain file where a folder is expected makes writing the backup fail.
        Drive.localFolder = drive.newFile()
        tapSignedIn(buttons.backupButton)

        assertEquals(backup.getString(R.string.msg_backup_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun restoreWithNoBackupKeepsTheDatabaseAndGivesNoResult() {
        DatabaseManager.getInstance(main).noteDao().insertNote(ExpenseItem(groupId = 3, title = "Cafe latte", amount = 3.0, date = Date()))
        // Signs in and restores while the backup folder is still empty.
        tapSignedIn(buttons.restoreButton)
        leaveBackup()

        // With nothing to restore, the backup screen reports cancelled and the stored note stays.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(backup).resultCode)
        assertEquals(listOf("Cafe latte"), titles())
    }

    @Test
    fun failedSignInStoresNothingAndAsksAgain() {
        buttons.backupButton.performClick()
        answerSignIn(false)
        // A cancelled sign-in leaves no account stored.
        assertNull(GoogleSignIn.getLastSignedInAccount(backup))

        buttons.backupButton.performClick()
        AppHost.settle()
        // The next tap asks for sign-in again with the same request code instead of backing up.
        assertEquals(9001, shadowOf(backup).nextStartedActivityForResult.requestCode)
        // Nothing was written to the backup folder.
        assertTrue(drive.root.listFiles()!!.isEmpty())
    }
}
