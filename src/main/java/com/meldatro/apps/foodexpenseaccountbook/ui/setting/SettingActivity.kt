/*
 * Runs the settings screen, which shows the three saved food budgets in a header and lets the user
 * edit them in a bottom-sheet dialog. It also lets the user pick a language or a theme from list
 * dialogs, and opens backup, ad removal, sharing, email, rating and web pages. Budgets are stored
 * in AppPrefs as strings under FOOD_BUDGET_1 to FOOD_BUDGET_3. setupBudgetText reads them when the
 * screen starts, and the dialog's OK handler writes them and redraws the same header text. Backup
 * and ad removal start other activities through launchers held in fields, and the language and
 * backup paths can close this activity with a result code for its caller.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.setting

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import base.BaseActivity
import ui.budget.BudgetInputView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.ui.backup.BackupActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.purchase.RemoveAdsActivity
import common.utils.AppPrefs
import constants.AppConstants
import helper.ThemeManager
import app.databinding.AbstractSettingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import viewmodel.SettingViewModel

/**
 * Passes the layout resource and SettingViewModel's class to BaseActivity; the binding and
 * viewModel used below are typed by the two generic arguments.
 */
class SettingActivity : BaseActivity<AbstractSettingBinding, SettingViewModel>(
    R.layout.activity_setting,
    SettingViewModel::class
) {

    override fun onPreInit(savedInstanceState: Bundle?) {}

    /**
     * The steps run in a fixed order ending with setupBudgetText, so the header shows the saved
     * budgets each time onInit runs.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        initListeners()
        initViewModel()
        initObservers()
        setupBudgetText()
    }

    private fun initListeners() {
    }

    private fun initViewModel() {
    }

    private fun initObservers() {
    }

    private fun setupToolbar() {
        // Toolbar 설정
        setSupportActionBar(binding.toolbar)
        // The title is hidden and the up arrow is shown; taps on the arrow reach
        // onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupBudgetText() {

        // The toolbar is set up here, so onInit must keep calling setupBudgetText or the up
        // button is lost.
        setupToolbar()

        // 예산 정보 설정
        val foodBudget1 = AppPrefs.getString(this, "FOOD_BUDGET_1", "0")
        val foodBudget2 = AppPrefs.getString(this@SettingActivity, "FOOD_BUDGET_2", "0")
        val foodBudget3 = AppPrefs.getString(this@SettingActivity, "FOOD_BUDGET_3", "0")

        // Each budget falls back to 0.0 when its preference is null or not a number: a stored
        // "1500.0" gives 1500.0, while "abc" gives 0.0.
        var _foodBudget1 = 0.0
        var _foodBudget2 = 0.0
        var _foodBudget3 = 0.0

        if(foodBudget1 != null)
            _foodBudget1 = foodBudget1.toDoubleOrNull() ?: 0.0

        if(foodBudget2 != null)
            _foodBudget2 = foodBudget2.toDoubleOrNull() ?: 0.0

        if(foodBudget3 != null)
            _foodBudget3 = foodBudget3.toDoubleOrNull() ?: 0.0

        // Builds three lines, each of label, " : " and formatted amount; the OK handler in
        // onClickFoodBudget builds the same text, so a format change must be made in both places.
        val buff = StringBuffer()
            .append(getString(R.string.food_budget_1))
            .append(" : ")
            .append(AppPrefs.formatAmount(_foodBudget1))
            .append("\n")
            .append(getString(R.string.food_budget_2))
            .append(" : ")
            .append(AppPrefs.formatAmount(_foodBudget2))
            .append("\n")
            .append(getString(R.string.food_budget_3))
            .append(" : ")
            .append(AppPrefs.formatAmount(_foodBudget3))

        binding.headerText.setText(buff.toString())
    }


    override fun onResume() {
        super.onResume()
        // The flag is read and only logged; nothing on this screen changes with its value.
        val removeAds = AppPrefs.getBoolean(this, "remove_ads", false)
        Logger.log("removeAds : $removeAds")
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in setupToolbar acts like the back key and consumes the event.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Registered in a field initializer so registration happens before the activity starts, which
     * registerForActivityResult requires; the returned result is ignored.
     */
    private val removeAdsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    fun onClickRemoveAds(view: View) {
        val intent = Intent(this, RemoveAdsActivity::class.java)
        removeAdsLauncher.launch(intent)
    }

    fun onClickFoodBudget(view: View){

        val inputView = BudgetInputView(this@SettingActivity)

        // A bottom sheet sized to its content wraps BudgetInputView, and the view's three fields
        // hold the three budgets.
        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            title(R.string.food_budget_title)
            customView(
                view = inputView,
                scrollable = true,
                horizontalPadding = true)

            positiveButton(android.R.string.ok) {
                // Reads the three fields with commas removed, so "1,500" parses as 1500.0; a
                // missing binding or non-numeric text stores 0.0.
                CoroutineScope(Dispatchers.Main).launch {
                    // 예산 값 저장
                    val budget1 = inputView.getBinding()?.firstInput?.getTextWithoutCommas()
                    val budget2 = inputView.getBinding()?.secondInput?.getTextWithoutCommas()
                    val budget3 = inputView.getBinding()?.thirdInput?.getTextWithoutCommas()

                    var _budget1  = 0.0
                    var _budget2  = 0.0
                    var _budget3  = 0.0

                    if(budget1 != null)
                        _budget1 = budget1.toDoubleOrNull() ?: 0.0

                    if(budget2 != null)
                        _budget2 = budget2.toDoubleOrNull() ?: 0.0

                    if(budget3 != null)
                        _budget3 = budget3.toDoubleOrNull() ?: 0.0

                    // Values are saved with Double.toString, so 1500 is written as "1500.0", which
                    // setupBudgetText later parses back to the same number; the keys must match
                    // the ones read there.
                    AppPrefs.putString(this@SettingActivity, "FOOD_BUDGET_1", _budget1.toString())
                    AppPrefs.putString(this@SettingActivity, "FOOD_BUDGET_2", _budget2.toString())
                    AppPrefs.putString(this@SettingActivity, "FOOD_BUDGET_3", _budget3.toString())

                    val buff = StringBuffer()
                        .append(getString(R.string.food_budget_1))
                        .append(" : ")
                        .append(AppPrefs.formatAmount(_budget1))
                        .append("\n")
                        .append(getString(R.string.food_budget_2))
                        .append(" : ")
                        .append(AppPrefs.formatAmount(_budget2))
                        .append("\n")
                        .append(getString(R.string.food_budget_3))
                        .append(" : ")
                        .append(AppPrefs.formatAmount(_budget3))

                    binding.headerText.setText(buff.toString())

                }
            }
            negativeButton(android.R.string.cancel) { }
        }

        val firstInput = inputView.getBinding()?.firstInput

        // The !! needs getBinding to return a binding right after the view is constructed; the
        // keyboard is requested for the first field before the dialog is shown.
        AppPrefs.showKeyboard(this, firstInput!!)

        // The dialog reference is handed to the input view only after show has been called.
        dialog.show()

        // 다이얼로그 참조를 InputView에 설정
        inputView.setMaterialDialog(dialog)
    }

    fun onClickPrivacyPolicy(view: View){
        // Opens the page in whichever app handles ACTION_VIEW for this URI.
        val uri = Uri.parse("https://policy.example/privacy")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }


    fun onClickRating(view: View) {
        AppPrefs.rate(this)
    }

    fun onClickBlog(view: View){
        val uri = Uri.parse("https://blog.example/")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun onClickSendEmail(view: View) {
        val addresses = arrayOf("contact@developer.example")
        // Sends the address array in EXTRA_EMAIL and the app title as the subject, and the chooser
        // lets the user pick the app every time.
        val intent = Intent(Intent.ACTION_SEND)

        intent.putExtra(Intent.EXTRA_EMAIL, addresses)
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_activity_main))

        intent.type = "text/csv"

        startActivity(Intent.createChooser(intent, getString(R.string.title_send_email)))
    }

    fun onClickShare(view: View) {
        // The share text is the app title, a newline and the store page address ending in this
        // app's package name, so the link follows the installed package id.
        val buff = StringBuffer(getString(R.string.title_activity_main)).apply {
            append("\n")
            append("https://play.google.com/store/apps/details?id=")
            append(packageName)
        }

        val intent = Intent(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            putExtra(Intent.EXTRA_TEXT, buff.toString())
            type = "text/plain"
        }

        startActivity(Intent.createChooser(intent, getString(R.string.title_share)))
    }


    fun onClickMoreApps(view: View){
        AppPrefs.openMoreApps(this, true)
    }




    fun onClickLanguage(view: View){

        // language_index holds the codes stored in AppConstants.language, and language_name holds
        // the labels shown. Both arrays must list entries in the same order, because the index
        // picked from the label list is looked up in this code adapter.
        val adapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(
            this, R.array.language_index, android.R.layout.simple_spinner_item
        )

        // 현재 AppConstants.getLanguage() 값을 기본 선택 항목으로 설정
        val selected = adapter.getPosition(AppConstants.language)


        // If the current language is not in language_index, getPosition returns -1, no row starts
        // selected and any pick counts as a change.
        val dialog = MaterialDialog(this).show {

            title(R.string.title_dlg_select_language)

            listItemsSingleChoice(R.array.language_name,
                initialSelection = selected,
            ){ dialog, index, text ->

                Logger.log("index : %d, text : %s",index, text)

                // Picking the current language does nothing. A new one is stored, then the
                // activity closes with result code 5 and no transition animation, leaving the
                // caller to act on the result.
                if(selected != index){
                    val language = adapter.getItem(index).toString()
                    AppConstants.language = language

                    Logger.log("language : ${AppConstants.language}")

                    val resultBundle = Intent()

                    setResult(5, resultBundle)

                    finish()

                    overridePendingTransition(0, 0)
                }
            }

            positiveButton(android.R.string.ok) { }
            negativeButton(android.R.string.cancel)
        }
    }

    public fun onClickTheme(view: View){

        // Same pairing as the language dialog: theme_index holds the stored values, theme_name the
        // labels, in matching order, and an unknown saved theme gives position -1.
        val adapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(
            this, R.array.theme_index, android.R.layout.simple_spinner_item
        )

        val themePref = AppPrefs.getString(this, "THEME_PREF", "default")
        val selected = adapter.getPosition(themePref)

        val dialog = MaterialDialog(this).show {

            title(R.string.title_dlg_select_theme)

            listItemsSingleChoice(R.array.theme_name,
                initialSelection = selected
            ){ dialog, index, text ->

                Logger.log("index : %d, text : %s",index, text)

                // A new theme is saved to THEME_PREF first, then passed to the view model and
                // applied through ThemeManager; inside the show block, this.context is the
                // dialog's context.
                if(selected != index){
                    val theme = adapter.getItem(index).toString()
                    AppPrefs.putString(this.context, "THEME_PREF", theme)
                    Logger.log("theme : $theme")

                    viewModel.changeTheme(theme)
                    ThemeManager.applyTheme(theme)
                }
            }

            positiveButton(android.R.string.ok) { }
            negativeButton(android.R.string.cancel)
        }
    }

    // BackupActivity 결과 처리
    private val backupLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 6) {
            // Result code 6 from BackupActivity is forwarded to this activity's caller and the
            // screen closes without animation; any other code leaves the screen open.
            setResult(6, Intent())
            finish()
            overridePendingTransition(0, 0)
        }
    }

    fun onClickBackup(v: View) {
        // Uses the field-registered backupLauncher so the result can be handled by the callback
        // above.
        val intent = Intent(this, BackupActivity::class.java)
        backupLauncher.launch(intent)
    }
}
