/*
 * Backs up the app's SQLite database (the main file plus its -shm and -wal companions) to the
 * Google Drive app data folder and restores it from there, after a Google sign-in check. Each
 * button handler checks for a signed-in account and either runs the transfer or starts sign-in. A
 * transfer builds a Drive client from that account on the IO dispatcher, with a loading popup
 * shown until it ends. A finished restore sets the state field, which the back handler then reads
 * to decide whether to return a result to the caller.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.backup

import androidx.activity.OnBackPressedCallback
import base.BaseActivity
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.http.FileContent
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File as DriveFile
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import constants.AppConstants
import common.Loading
import common.utils.AppPrefs
import app.databinding.BackupActivityBindingBase
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.ui.MainViewModel

class BackupActivity : BaseActivity<BackupActivityBindingBase, MainViewModel>(
    R.layout.activity_backup,
    MainViewModel::class
) {

    /**
     * Starts at 0 and is only set to 1 by a restore that replaced the local database;
     * onBackPressedCallback reads it.
     */
    private var state = 0
    /**
     * Set by createSignInClient during onInit; startSignIn needs it non-null, or its !! throws.
     */
    private var signInClient: GoogleSignInClient? = null

    /**
     * State 1 returns result code 6 to the caller before finishing; any other state just finishes.
     * A finished restore sets state 1.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (state == 1) {
                val intent = Intent()
                setResult(6, intent)
                finish()
            } else {
                finish()
            }
        }
    }

    private fun initViews() {}

    private fun initListeners() {}

    private fun initObservers() {}

    /**
     * The toolbar is set up first, then the sign-in client that startSignIn relies on.
     */
    private fun initialize() {
        setUpToolbar()
        createSignInClient()
    }

    override fun onPreInit(savedInstanceState: Bundle?) {}

    override fun onInit(savedInstanceState: Bundle?) {
        // Registered against this activity's lifecycle, so both the system back gesture and the
        // toolbar Up button (through onBackPressed) reach the same state check.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        initViews()
        initListeners()
        initObservers()
        initialize()
    }

    /**
     * When nobody is signed in, this only starts sign-in; handleSignInResult just logs the
     * account, so the user has to tap again to run the backup.
     */
    fun onClickBackupGoogleSignCheck(view: View) {
        val account = GoogleSignIn.getLastSignedInAccount(this)

        if (account != null) {
            backupToDrive()
        } else {
            startSignIn()
        }
    }

    fun onClickRestoreGoogleSignCheck(view: View) {
        val account = GoogleSignIn.getLastSignedInAccount(this)

        if (account != null) {
            restoreFromDrive()
        } else {
            startSignIn()
        }
    }

    /**
     * Asks only for basic profile and email; the Drive scopes are supplied later through
     * GoogleAccountCredential in backupToDrive and restoreFromDrive.
     */
    fun createSignInClient() {
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        // Requires AppConstants.context to be set already; a null value throws here.
        signInClient = GoogleSignIn.getClient(AppConstants.context!!, gso)
    }

    /**
     * Only logs the cached account on each start; no view is changed.
     */
    override fun onStart() {
        super.onStart()
        val account = GoogleSignIn.getLastSignedInAccount(AppConstants.context!!)
        updateUI(account)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar Up arrow is treated like back, so a finished restore still returns result 6.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The request code 9001 must match the branch in onActivityResult that hands the result to
     * handleSignInResult.
     */
    fun startSignIn() {
        val signInIntent = signInClient?.signInIntent
        startActivityForResult(signInIntent!!, 9001)
    }

    /**
     * Only writes to the log; a null account logs each field as null.
     */
    fun updateUI(account: GoogleSignInAccount?) {
        Logger.log("updateUI")
        Logger.log("account id : " + account?.id)
        Logger.log("account idToken : " + account?.idToken)
        Logger.log("account email : " + account?.email)
        Logger.log("account account name : " + account?.account?.name)
    }

    /**
     * Any other code, including the 1 used for the Drive consent screen, goes to the superclass,
     * so a backup is not retried after consent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            9001 -> {
                val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)

                handleSignInResult(task)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * 백업 기능
     */
    fun backupToDrive() {
        // Shown on the caller's thread before the coroutine starts; every path below dismisses it
        // on the main dispatcher.
        Loading.show(this@BackupActivity, "loading", 2)

        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            val googleSignInAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(this@BackupActivity)

            // drive.appdata is the scope that allows reading and writing the hidden appDataFolder
            // used below.
            val scopes = listOf("https://www.googleapis.com/auth/drive.file", "https://www.googleapis.com/auth/drive.appdata")

            val credential: GoogleAccountCredential = GoogleAccountCredential.usingOAuth2(this@BackupActivity, scopes)
            // With no signed-in account this is null, and the Drive calls fail and end up in the
            // catch blocks.
            credential.selectedAccount = googleSignInAccount?.account

            val driveService = Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory(), credential)
                .setApplicationName(getString(R.string.app_label))
                .build()

            // SQLite in WAL mode keeps recent changes in the -wal file, so the main file and both
            // companions are uploaded to capture the full state.
            val databasePath = this@BackupActivity.getDatabasePath("food-expense-account-book.db")?.absolutePath
            Logger.log("databasePath : $databasePath")

            val fileMetadata = DriveFile()
            // appDataFolder is Drive's per-app hidden folder, which the user does not see in their
            // normal file list.
            fileMetadata.setParents(listOf("appDataFolder"))
            fileMetadata.setName("food-expense-account-book.db")
            val filePath = File(databasePath)
            val mediaContent = FileContent("", filePath)

            val databasePathShm = this@BackupActivity.getDatabasePath("food-expense-account-book.db-shm")?.absolutePath
            Logger.log("databasePathShm : $databasePathShm")

            val fileMetadataShm = DriveFile()
            fileMetadataShm.setParents(listOf("appDataFolder"))
            fileMetadataShm.setName("food-expense-account-book.db-shm")
            val filePathShm = File(databasePathShm)
            val mediaContentShm = FileContent("", filePathShm)

            val databasePathWal = this@BackupActivity.getDatabasePath("food-expense-account-book.db-wal")?.absolutePath
            Logger.log("databasePathWal : $databasePathWal")

            val fileMetadataWal = DriveFile()
            fileMetadataWal.setParents(listOf("appDataFolder"))
            fileMetadataWal.setName("food-expense-account-book.db-wal")
            val filePathWal = File(databasePathWal)
            val mediaContentWal = FileContent("", filePathWal)

            try {
                // create always adds a new Drive file, so repeated backups leave several files
                // with the same name; restoreFromDrive picks the newest by createdTime. The
                // uploads run in order, and an exception stops the ones after it.
                val uploadedFile = driveService?.files()?.create(fileMetadata, mediaContent)?.execute()
                Logger.log("Filename: %s File ID: %s \n", uploadedFile?.name, uploadedFile?.id)

                val uploadedFileShm = driveService?.files()?.create(fileMetadataShm, mediaContentShm)?.execute()
                Logger.log("Filename: %s File ID: %s \n", uploadedFileShm?.name, uploadedFileShm?.id)

                val uploadedFileWal = driveService?.files()?.create(fileMetadataWal, mediaContentWal)?.execute()
                Logger.log("Filename: %s File ID: %s \n", uploadedFileWal?.name, uploadedFileWal?.id)
            } catch (e: UserRecoverableAuthIOException) {
                // The account has not yet granted the Drive scopes; this opens the consent screen
                // under request code 1.
                startActivityForResult(e.intent, 1)

                // dismiss loading popup
                withContext(Dispatchers.Main) {
                    Loading.dismiss("loading")
                }
            } catch (e: Exception) {
                // Any other failure, including a missing local file, shows the backup-failed
                // toast.
                e.printStackTrace()

                // dismiss loading popup and tell the user the backup did not complete
                withContext(Dispatchers.Main) {
                    Loading.dismiss("loading")
                    AppPrefs.showToast(this@BackupActivity, getString(R.string.msg_backup_failed))
                }
            }

            // dismiss loading popup
            withContext(Dispatchers.Main) {
                // Runs after both the success and the failure paths.
                Loading.dismiss("loading")
            }
        }
    }

    /**
     * 복원 기능
     */
    fun restoreFromDrive() {
        Loading.show(this@BackupActivity, "loading", 2)

        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            val googleSignInAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(this@BackupActivity)

            val scopes = listOf("https://www.googleapis.com/auth/drive.file", "https://www.googleapis.com/auth/drive.appdata")

            val credential: GoogleAccountCredential = GoogleAccountCredential.usingOAuth2(this@BackupActivity, scopes)
            credential.selectedAccount = googleSignInAccount?.account

            val driveService = Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory(), credential)
                .setApplicationName(getString(R.string.app_label))
                .build()

            val databasePath = this@BackupActivity.getDatabasePath("food-expense-account-book.db")?.absolutePath
            val databasePathShm = this@BackupActivity.getDatabasePath("food-expense-account-book.db-shm")?.absolutePath
            val databasePathWal = this@BackupActivity.getDatabasePath("food-expense-account-book.db-wal")?.absolutePath

            // Only used for the log line below.
            var parentPath = File(databasePath).parent

            Logger.log("parentPath : $parentPath")

            try {
                // Lists the app folder newest first, 10 per call, and asks for createdTime because
                // the grouping below sorts on it; only this first page is read.
                var listFiles = driveService?.files()?.list()
                    ?.setSpaces("appDataFolder")
                    ?.setFields("nextPageToken, files(id, name, createdTime)")
                    ?.setPageSize(10)
                    ?.setOrderBy("createdTime desc")
                    ?.execute()

                listFiles?.files!!

                // The newest upload of each file replaces the local one; the open database is
                // closed first and the next getInstance opens the restored file.
                val newest = listFiles!!.files.sortedBy { it.createdTime.value }.associateBy { it.name }
                // Without a backed-up main file nothing local is touched and state stays 0.
                if (newest["food-expense-account-book.db"] != null) {
                    // Closing and clearing the singleton keeps any open connection off the files
                    // while they are overwritten.
                    DatabaseManager.getInstance()?.close()
                    DatabaseManager.setInstance(null)
                    for (path in listOf(databasePath, databasePathShm, databasePathWal)) {
                        val file = File(path)
                        val backupFile = newest[file.name]
                        // A local companion file with no backup is deleted, so an old -wal is not
                        // replayed against the restored main file.
                        if (backupFile == null) {
                            file.delete()
                        } else {
                            // outputStream truncates the local file, and the Drive media is
                            // streamed straight into it.
                            file.outputStream().use { driveService.files().get(backupFile.id).executeMediaAndDownloadTo(it) }
                        }
                    }
                    // Makes the next back press return result 6 before finishing.
                    state = 1
                }
            } catch (e: IOException) {
                e.printStackTrace()

                // dismiss loading popup
                withContext(Dispatchers.Main) {
                    Loading.dismiss("loading")
                }
            }

            // dismiss loading popup
            withContext(Dispatchers.Main) {
                Loading.dismiss("loading")
            }
        }
    }

    fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws the ApiException when sign-in failed or was cancelled, and the
            // catch below logs its status code.
            val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)

            updateUI(account)
        } catch (e: ApiException) {
            Logger.log("signInResult:failed code=" + e.statusCode)

            updateUI(null)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
