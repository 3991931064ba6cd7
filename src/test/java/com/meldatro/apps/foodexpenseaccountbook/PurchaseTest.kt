/*
 * Tests the remove-ads screen and the ads it controls under Robolectric. Before each test the
 * billing store is reset, BillingClientLifecycle is detached from the process lifecycle, the app
 * is launched, and the process is set to RESUMED. After each test the store is reset again and
 * TestProcess.end() closes the process. Tests open RemoveAdsActivity from MainFragment's
 * filterButton and click its buy or restore row. They judge the outcome by the remove_ads
 * preference and by counting AdView instances in a newly launched activity.
 */
package com.meldatro.apps.foodexpenseaccountbook

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.databinding.RemoveAdsActivityBinding
import billing.BillingClientLifecycle
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdView
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainFragment
import com.meldatro.apps.foodexpenseaccountbook.ui.purchase.RemoveAdsActivity
import common.utils.AppPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The remove-ads screen, the purchase through the billing stand-in, and the ads it gates (issue 10). */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private lateinit var main: MainActivity
    /**
     * The cast to LifecycleRegistry lets tests set the process state directly.
     */
    private val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    @Before
    fun startApp() {
        BillingClient.Store.reset()
        // A new process: the billing observer connects again when the screen adds it.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(BillingClientLifecycle)
        main = AppHost.launch(AppHost.launcherIntent()) as MainActivity
        // Robolectric installs no content providers, so the process lifecycle that the startup
        // provider drives on a phone is moved here: the app is in the foreground.
        process.currentState = Lifecycle.State.RESUMED
    }

    @After
    fun endProcess() {
        BillingClient.Store.reset()
        TestProcess.end()
    }

    companion object {
        /** Tests run before this class may have left their process behind. */
        @JvmStatic
        @BeforeClass
        fun endEarlierProcess() = TestProcess.end()
    }

    private fun openRemoveAds(): RemoveAdsActivity {
        (main.currentFragment as MainFragment).getBinding()!!.filterButton.performClick()
        return AppHost.follow(main) as RemoveAdsActivity
    }

    /**
     * Uses the id remove_ads, the same key the tests read back as a preference. The price is given
     * both as text and in micros: 1_990_000 is 1.99.
     */
    private fun addProduct() =
        BillingClient.Store.addProduct("remove_ads", BillingClient.ProductType.INAPP, "No more ads", "A one-time purchase removes every banner.", "$1.99", 1_990_000, "USD")

    private fun removeAds() = AppPrefs.getBoolean(main, "remove_ads", false)

    private fun banners(activity: Activity): Int {
        // Counts AdView instances depth-first from the decor view; a view that is neither an
        // AdView nor a ViewGroup adds 0.
        fun count(view: View): Int = if (view is AdView) 1 else if (view is ViewGroup) (0 until view.childCount).sumOf { count(view.getChildAt(it)) } else 0
        return count(activity.window.decorView)
    }

    @Test
    fun screenShowsFixedTextsWithoutAProduct() {
        val screen = openRemoveAds()
        val texts = AppHost.shownTexts(screen)
        assertTrue(texts.containsAll(listOf(screen.getString(R.string.remove_ads_title), screen.getString(R.string.remove_ads_price))))
    }

    @Test
    fun screenShowsTheStoresTitlePriceAndDescription() {
        addProduct()
        val binding = openRemoveAds().getBinding() as RemoveAdsActivityBinding
        assertEquals("No more ads", binding.titleView.text.toString())
        assertEquals("$1.99", binding.priceView.text.toString())
        assertEquals("A one-time purchase removes every banner.", binding.descriptionView.text.toString())
    }

    @Test
    fun buyWithNoPurchaseStaysUnpaidAndBannersAreStillAskedFor() {
        addProduct()
        (openRemoveAds().getBinding() as RemoveAdsActivityBinding).removeAdsLayout.performClick()
        AppHost.settle()
        assertFalse(removeAds())
        assertEquals(1, banners(AppHost.launch(AppHost.launcherIntent())))
    }

    @Test
    fun restoredPurchaseSetsRemoveAdsAndNoBannerIsAskedFor() {
        assertEquals(1, banners(main))
        addProduct()
        // The purchase is recorded before the restore row is clicked. Restoring finds it and sets
        // remove_ads, and a new launch then has no banner.
        BillingClient.Store.recordPurchase("remove_ads")
        (openRemoveAds().getBinding() as RemoveAdsActivityBinding).restorePurchaseLayout.performClick()
        AppHost.settle()
        assertTrue(removeAds())
        assertEquals(0, banners(AppHost.launch(AppHost.launcherIntent())))
    }

    @Test
    fun appOpenAdIsAskedForOnEveryFifthReturnFromBackground() {
        // The counter reads as 1 when it was never written.
        fun count() = AppPrefs.getInt(main, "RANDOM_OPEN_AD_COUNT", 1)
        fun returnFromBackground() {
            // Dropping to CREATED and back to RESUMED counts as one return from the background;
            // idleFor runs work posted with delays up to 300 ms.
            process.currentState = Lifecycle.State.CREATED
            process.currentState = Lifecycle.State.RESUMED
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        // Returns 1-4 only count; the 5th asks for the ad, finds none loaded and gives its count back.
        for (n in 1..4) {
            returnFromBackground()
            assertEquals(n + 1, count())
        }
        returnFromBackground()
        assertEquals(5, count())
        returnFromBackground()
        assertEquals(5, count())

        // With remove_ads set, a further return leaves the count at 5.
        AppPrefs.putBoolean(main, "remove_ads", true)
        returnFromBackground()
        assertEquals(5, count())
    }
}
