package com.meldatro.apps.foodexpenseaccountbook.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.intro.IntroActivity
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity

/**
 * The launcher: opens the database, runs the intro, then opens the main screen with the text that
 * was shared to the app, if any.
 */
class SplashActivity : AppCompatActivity() {
    /**
     * Registered as a property so it exists before the activity starts. Any result other than
     * RESULT_OK, such as backing out of the intro, closes the app.
     */
    private val introLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) startMain() else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation. After re-creation, the running intro's result still arrives
        // through introLauncher.
        if (savedInstanceState == null) {
            // Opening the database creates it on a first start, which seeds the bundled categories.
            DatabaseManager.getInstance(this).openHelper.writableDatabase
            introLauncher.launch(Intent(this, IntroActivity::class.java))
        }
    }

    private fun startMain() {
        val main = Intent(this, MainActivity::class.java)
        // Only shared text is forwarded; the extra may be null.
        if (intent.action == Intent.ACTION_SEND) {
            main.putExtra("share_text", intent.getCharSequenceExtra(Intent.EXTRA_TEXT))
            main.putExtra("action", intent.action)
        }
        startActivity(main)
        finish()
    }
}
