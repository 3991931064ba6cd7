/*
 * Robolectric tests for the settings screen opened from the main screen's settings button.
 * openSettings records the start request with peek and moves into SettingActivity through
 * AppHost.follow. It fills the fields main, settings and request, which backToMain and every test
 * rely on. backToMain hands the finished screen's result code and intent to main by hand with
 * receiveResult, then follows whatever main starts next. Dialog-driven tests pick options through
 * the latest MaterialDialog. tearDown also resets the process-wide default night mode that the
 * theme tests change.
 */
package com.meldatro.apps.foodexpenseaccountbook

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import app.databinding.SettingActivityBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.checkItem
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.ui.backup.BackupActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainFragment
import com.meldatro.apps.foodexpenseaccountbook.ui.purchase.RemoveAdsActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity
import common.utils.AppPrefs
import helper.ThemeManager
import model.ExpenseItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import ui.budget.BudgetInputView
import java.util.Date
import java.util.Locale

/** Issue 8: the settings screen opened from the main screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var main: MainActivity
    private lateinit var settings: SettingActivity
    /**
     * Peeked rather than taken, so the request stays queued. Its intent later tells receiveResult
     * which request is being answered.
     */
    private lateinit var request: ShadowActivity.IntentForResult

    /** The app's singletons outlive a test in Robolectric's one JVM: the next test starts afresh. */
    @After
    fun tearDown() {
        stopKoin()
        DatabaseManager.getInstance()?.close()
        DatabaseManager.setInstance(null)
        // The default night mode is static for the whole process; themeChoiceIsSavedAndApplied
        // leaves it set to dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun openSettings(): SettingActivityBinding {
        main = AppHost.launch(AppHost.launcherIntent()) as MainActivity
        (main.currentFragment as MainFragment).getBinding()!!.settingsButton.performClick()
        request = shadowOf(main).peekNextStartedActivityForResult()
        settings = AppHost.follow(main) as SettingActivity
        return settings.binding as SettingActivityBinding
    }

    /** Hands the finished settings screen's result to the main screen and follows on from there. */
    private fun backToMain() = AppHost.follow(main.also {
        // Passes the original request intent together with the code and intent that settings set
        // on finishing.
        shadowOf(it).receiveResult(request.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
    })

    /**
     * Returns the most recent dialog shown anywhere in the process, so it must be called after the
     * dialog has opened.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    /**
     * Checks the list item at index, confirms with the positive button, and settles so the choice
     * has been saved and applied before assertions.
     */
    private fun choose(index: Int) {
        dialog().checkItem(index)
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        AppHost.settle()
    }

    @Test
    fun foodBudgetsAreSavedAndShownFormatted() {
        val binding = openSettings()
        binding.foodBudgetItem.performClick()
        AppHost.settle()
        val input = dialog().getCustomView() as BudgetInputView
        input.binding.firstInput.setText("12000")
        input.binding.secondInput.setText("")
        input.binding.thirdInput.setText("300000")
        // The field groups digits as it is typed: "300000" reads back as "300,000".
        assertEquals("300,000", input.binding.thirdInput.text.toString())
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        AppHost.settle()

        // Each budget is stored under FOOD_BUDGET_1 to 3 as a Double string. The empty second
        // field is saved as "0.0".
        assertEquals(listOf("12000.0", "0.0", "300000.0"), (1..3).map { AppPrefs.getString(settings, "FOOD_BUDGET_$it", null) })
        val labels = listOf(R.string.food_budget_1, R.string.food_budget_2, R.string.food_budget_3).map { settings.getString(it) }
        // One "label : amount" line per budget, joined by newlines, with amounts grouped and no
        // fraction: 12000.0 shows as 12,000 and 0.0 as 0.
        assertEquals("${labels[0]} : 12,000\n${labels[1]} : 0\n${labels[2]} : 300,000", binding.headerText.text.toString())
    }

    @Test
    fun themeChoiceIsSavedAndApplied() {
        openSettings().themeItem.performClick()
        AppHost.settle()
        // Index 2 is expected to save "dark", which AppCompatDelegate turns into MODE_NIGHT_YES.
        choose(2)

        assertEquals("dark", AppPrefs.getString(settings, "THEME_PREF", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun languageChoiceRestartsThroughSplashWithThatLocaleAlsoAfterANewStart() {
        openSettings().languageItem.performClick()
        AppHost.settle()
        choose(1)
        // Index 1 is the Korean option, and settings reports result code 5 to its caller.
        assertEquals(5, shadowOf(settings).resultCode)

        // After that code the old main screen is finishing, and the activity followed next is a
        // MainActivity already in Korean. The Korean text checked is one the restarted main screen
        // displays.
        val restarted = backToMain() as MainActivity
        assertTrue(main.isFinishing)
        assertEquals(Locale.KOREAN.language, restarted.resources.configuration.locales[0].language)
        assertTrue(AppHost.shownTexts(restarted).contains("검색"))
        // A fresh launch is also Korean, so the choice was stored and not kept only in memory.
        val newStart = AppHost.launch(AppHost.launcherIntent())
        assertEquals(Locale.KOREAN.language, newStart.resources.configuration.locales[0].language)
    }

    @Test
    fun backupOpensBackupActivityWhoseResultReloadsTheMainScreen() {
        openSettings().backupItem.performClick()
        // Taken from the queue, unlike the peek in openSettings.
        val backup = shadowOf(settings).nextStartedActivityForResult
        assertEquals(BackupActivity::class.java.name, backup.intent.component!!.className)

        // The row is inserted directly, standing in for what a restore writes. Settings then
        // receives code 6 from the backup screen and passes the same code on as its own result.
        DatabaseManager.getInstance(settings).noteDao().insertNote(ExpenseItem(groupId = 3, title = "Restored", amount = 100.0, date = Date()))
        shadowOf(settings).receiveResult(backup.intent, 6, Intent())
        assertEquals(6, shadowOf(settings).resultCode)
        backToMain()
        assertTrue(AppHost.shownTexts(main).contains("Restored"))
    }

    @Test
    fun removeAdsOpensRemoveAdsActivity() {
        openSettings().removeAdsItem.performClick()
        assertEquals(RemoveAdsActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun linksSendTheIntentsTheCodeBuilds() {
        val binding = openSettings()
        // Clicks the item and returns the intent started by that click, taking it off the queue.
        fun sent(item: android.view.View): Intent = item.performClick().let { shadowOf(settings).nextStartedActivity }

        // The rating link is built from the package name, while share and e-mail arrive wrapped in
        // a chooser under EXTRA_INTENT.
        assertTrue(sent(binding.moreAppsItem).data.toString().startsWith("market://"))
        assertEquals("market://details?id=${settings.packageName}", sent(binding.ratingItem).data.toString())
        val share = sent(binding.shareItem).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("${settings.getString(R.string.title_activity_main)}\nhttps://play.google.com/store/apps/details?id=${settings.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))
        val mail = sent(binding.sendEmailItem).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("contact@developer.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("https://blog.example/", sent(binding.blogItem).data.toString())
        assertEquals("https://policy.example/privacy", sent(binding.privacyPolicyItem).data.toString())
    }

    @Test
    fun upReturnsToTheMainScreen() {
        openSettings()
        // android.R.id.home is the up button in the action bar; handling it finishes settings.
        shadowOf(settings).clickMenuItem(android.R.id.home)
        assertTrue(settings.isFinishing)
        assertTrue(backToMain() is MainActivity)
    }

    @Test
    fun budgetFieldsShowStoredBudgetsGroupedAndReadBackWithoutCommas() {
        val app = RuntimeEnvironment.getApplication()
        AppPrefs.putString(app, "FOOD_BUDGET_1", "1234567.0")
        // Built directly with an app-themed context, outside any activity. It fills its fields
        // from the stored budgets when created.
        val input = BudgetInputView(android.view.ContextThemeWrapper(app, R.style.AppTheme))
        // "1234567.0" is shown grouped without the trailing ".0". textWithoutCommas turns it back
        // into plain digits.
        assertEquals("1,234,567", input.binding.firstInput.text.toString())
        assertEquals("1234567", input.binding.firstInput.textWithoutCommas)
        // No FOOD_BUDGET_2 was stored, so the field shows "0".
        assertEquals("0", input.binding.secondInput.text.toString())
        // A fractional amount keeps its fraction digit: 1234.5 formats as 1,234.5.
        assertEquals("1,234.5", AppPrefs.formatAmount(1234.5))
    }

    @Test
    fun themeNamesMapToNightModes() {
        // Applies each theme name in turn and reads the default night mode straight after it.
        val modes = listOf("default", "light", "dark").map { ThemeManager.applyTheme(it); AppCompatDelegate.getDefaultNightMode() }
        assertEquals(listOf(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES), modes)
    }
}
