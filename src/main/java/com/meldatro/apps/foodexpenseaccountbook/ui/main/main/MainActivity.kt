/*
 * Main screen activity. onInit reads optional "share_text" and "action" extras from the launching
 * intent, then sets up ad consent, the toolbar, navigation, billing and, on API 33 and above, the
 * notification permission request. When text arrives with ACTION_SEND, it is handed to the main
 * fragment's note editor after a short delay. The settings and remove-ads screens are opened
 * through activity result launchers; their result codes go to the companion handlers. A local
 * notification receiver is active only between onResume and onPause.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import ads.AdsManager
import base.BaseActivity
import base.BaseFragment
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.manager.BillingManager
import com.meldatro.apps.foodexpenseaccountbook.ui.purchase.RemoveAdsActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.splash.SplashActivity
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import common.utils.AppPrefs
import app.databinding.MainActivityBindingBase
import logging.Logger
import model.ExpenseItem
import receiver.NotificationReceiver
import util.ValueChecks
import notification.NotificationHelper
import app.ui.MainViewModel

class MainActivity : BaseActivity<MainActivityBindingBase, MainViewModel>(R.layout.activity_main, MainViewModel::class),
    BaseActivity.Callback {
    /**
     * Non-null only between registerNotificationReceiver and a successful unregister, so
     * unregisterNotificationReceiver returns early when nothing is registered.
     */
    private var notificationReceiver: NotificationReceiver? = null
    /**
     * Assigned in setupNavController. Reading currentFragment before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNavHostFragment: NavHostFragment
    lateinit var mNavController: NavController
    /**
     * Filled only from the "share_text" extra. It stays null when the intent lacks that extra, and
     * the share flow is then skipped.
     */
    private var sharedText: CharSequence? = null
    private var action: String? = null
    /**
     * SettingActivity <-> MainActivity
     **/
    private val settingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleSettingResult(this, result)
        }
    /**
     * Both launchers are registered during field initialization, because the Activity Result API
     * requires registration before the activity reaches STARTED.
     */
    private val removeAdsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleAdResult(result)
        }

    /**
     * Extras are read before initMainScreen because its share check depends on sharedText and
     * action.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        val intent = this.intent
        intent?.let {
            if (it.hasExtra("share_text")) {
                sharedText = it.getCharSequenceExtra("share_text")
            }

            if (it.hasExtra("action")) {
                action = it.getStringExtra("action")
            }
        }
        initAdConsent()
        initAds()
        initPlaceholder()
        initMainScreen()
    }

    private fun initAds() {
        // Registers this activity as its own BaseActivity callback.
        this.setCallback(this)
    }

    private fun initAdConsent() {
        AdsManager.initConsent(this)
    }

    private fun initPlaceholder() {
    }

    private fun initMainScreen() {
        setupToolbar()
        setupNavController()


        Logger.debug("공유문구 설정 action : ${action}")
        // 공유문구 설정
        if (!ValueChecks.isEmpty(sharedText)) {
            // Only ACTION_SEND triggers the editor. For example, a non-empty sharedText that
            // arrives with any other action is ignored.
            if (action == Intent.ACTION_SEND) {
                this.let {
                    // Posting to the main looper with a 300 ms delay runs showSharedTextFragment
                    // after onInit returns, so the nav host fragment is looked up later rather
                    // than during setup.
                    Handler(Looper.getMainLooper()).postDelayed({
                        showSharedTextFragment(it)
                    }, 300)
                }
            }
        }

        BillingManager.initialize(this)

        when {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), which
            // matches the @RequiresApi on requestNotificationPermission. Older versions skip the
            // request.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                requestNotificationPermission()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the receiver only listens while the
        // activity is in the foreground.
        unregisterNotificationReceiver()
    }

    override fun onResume() {
        super.onResume()
        registerNotificationReceiver()
        // Runs on every resume, after the receiver is registered again.
        NotificationHelper.update(applicationContext)
    }

    override fun onSupportNavigateUp(): Boolean {
        mNavController.let {
            // navigateUp is tried first. super.onSupportNavigateUp runs only when the controller
            // has no destination to go up to.
            return it.navigateUp() || super.onSupportNavigateUp()
        }
    }

    private fun setupToolbar() {
        // Must run before setupActionBarWithNavController, which needs an action bar.
        // initMainScreen keeps this order.
        setSupportActionBar(getBinding().toolbar)
    }


    fun registerNotificationReceiver() {
        // Only local broadcasts whose action equals this string reach the receiver.
        val intentFilter = IntentFilter("com.meldatro.apps.foodexpenseaccountbook.NOTIFICATION_RECEIVER")
        notificationReceiver = NotificationReceiver()
        // Each call creates a new receiver instance and replaces the field.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver!!, intentFilter)
    }

    fun unregisterNotificationReceiver() {
        if (notificationReceiver == null) {
            return
        }
        // If unregisterReceiver throws IllegalArgumentException, the error is logged and
        // notificationReceiver keeps its value.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver!!)
            notificationReceiver = null
        } catch (e: IllegalArgumentException) {
            Logger.error(e, "unRegisterNotificationBroadCastReceiver IllegalArgumentException")
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    fun requestNotificationPermission() {
        // check() starts TedPermission's request flow for POST_NOTIFICATIONS. The listener
        // receives the granted or denied outcome.
        TedPermission.with(this)
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    // 권한 획득 성공
                }

                override fun onPermissionDenied(deniedPermissions: List<String>?) {
                    // 권한 일부를 획득 실패
                }
            })
            .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
            .check()
    }

    val currentFragment: BaseFragment<*, *>? get() {
        // Takes the first child of the nav host's fragment manager and casts it to BaseFragment.
        // Callers then test for MainFragment before using it.
        val fragment = mNavHostFragment.childFragmentManager.fragments[0]
        return fragment?.let {
            return fragment as BaseFragment<*, *>
        }
    }

    fun setupNavController() {
        mNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        mNavController = mNavHostFragment.navController

        // 툴바에 백버튼을 표시하지 않는 목적지
        val fragments: Array<Int> = arrayOf(2131296607)
        // Runs on every destination change. It stores "toolbarIsBack" in the current back stack
        // entry's saved state handle: false for destinations whose id is in the fragments array,
        // true otherwise.
        mNavController.addOnDestinationChangedListener { controller: NavController, destination: NavDestination, bundle: Bundle? ->
            // 백버튼인지 여부를 BackStackEntry에 저장한다.
            val isBack = !fragments.contains(destination.id)
            mNavController.currentBackStackEntry?.savedStateHandle?.set("toolbarIsBack", isBack)
        }

        // Lets the controller drive the action bar title and up button from the navigation graph.
        setupActionBarWithNavController(mNavController)
    }

    /** 공유문구 설정 **/
    private fun showSharedTextFragment(context: Context) {
        val currentFragment: BaseFragment<*, *>? = this.currentFragment
        // The shared text is used only when the main fragment is the current fragment; otherwise
        // nothing happens.
        if (currentFragment is MainFragment) {
            val mainFragment : MainFragment = currentFragment
            val item = ExpenseItem()
            val createDateText : String =
                AppPrefs.formatDate(
                    System.currentTimeMillis(),
                    context.getString(R.string.board_detail_date_format)
                )
            Logger.debug("createDateText : $createDateText")
            // The shared CharSequence becomes the memo of a new ExpenseItem, which
            // navigateToNoteEdit receives together with a null first argument.
            item.memo = sharedText.toString()
            mainFragment.navigateToNoteEdit(null, item)
        }
    }

    /* ------------------------------------------------------------------------------- */

    @Suppress("UNUSED_PARAMETER")
    fun onClickRemoveAds(view: View) {
        /**
         * 광고제거
         **/
        val removeAdsIntent = Intent(this, RemoveAdsActivity::class.java)
        // The result is delivered to handleAdResult.
        removeAdsLauncher.launch(removeAdsIntent)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onClickSetting(view: View) {
        /**
         * 설정화면
         **/
        val settingIntent = Intent(this, SettingActivity::class.java)
        // The result is delivered to handleSettingResult together with this activity.
        settingLauncher.launch(settingIntent)
    }

    /**
     * The companion functions receive the activity explicitly because they have no instance of
     * their own.
     */
    companion object {
        /**
         * SettingActivity <-> MainActivity(결과처리)
         **/
        private fun handleSettingResult(
            mainActivity: MainActivity,
            result: ActivityResult
        ) {
            val resultCode = result.resultCode
            when (resultCode) {
                // Result code 5 starts SplashActivity and finishes this activity.
                // overridePendingTransition(0, 0) is called around finish so that neither
                // transition animates.
                5 -> {
                    val intent = Intent(mainActivity, SplashActivity::class.java)
                    mainActivity.startActivity(intent)

                    mainActivity.overridePendingTransition(0, 0)

                    mainActivity.finish() // 종료
                    mainActivity.overridePendingTransition(0, 0)
                }

                // Result code 6 reloads groups and notes, but only when MainFragment is the
                // current fragment. Any other code is ignored.
                6 -> {
                    val currentFragment: BaseFragment<*, *>? = mainActivity.currentFragment
                    if (currentFragment is MainFragment) {
                        currentFragment.loadGroupsAndNotes()
                    }
                }

                else -> {
                }
            }
        }

        private fun handleAdResult(
            result: ActivityResult
        ) {
            // The RemoveAdsActivity result code is read and matched against 5, 6 and any other
            // value.
            val resultCode = result.resultCode
            when (resultCode) {
                5 -> {
                }
                6 -> {
                }
                else -> {
                }
            }
        }
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
    }

}
