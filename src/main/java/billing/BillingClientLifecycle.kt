/*
 * Runs one in-app product, remove_ads, through the Play Billing library as a process-wide
 * singleton started by a lifecycle owner's onCreate. A successful connection triggers a product
 * query, whose callback caches the ProductDetails for launchBillingFlow and saves a JSON summary
 * in AppPrefs. Purchase results arrive in onPurchasesUpdated and restorePurchases, and both hand
 * each purchase to handlePurchase, which acknowledges it and records the remove_ads flag.
 * launchBillingFlow does nothing until the product query has filled the cache.
 */
package billing

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.meldatro.apps.foodexpenseaccountbook.data.ProductDetailsData
import common.utils.AppPrefs
import common.utils.JsonUtils
import constants.AppConstants

object BillingClientLifecycle : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Null until onCreate; the other methods use safe calls on it, so before that they do nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * Product id to details, filled by the query callback and read by launchBillingFlow, which
     * needs the ProductDetails object itself.
     */
    private val productDetailsMap = HashMap<String, ProductDetails>()

    override fun onCreate(owner: LifecycleOwner) {
        // AppConstants.context must be set before this runs, or the !! throws; each onCreate
        // builds a new client and replaces the old one.
        billingClient = BillingClient.newBuilder(AppConstants.context!!)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        if (!billingClient!!.isReady) {
            billingClient!!.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Details are fetched only after a successful setup; a failed one leaves the cache
            // empty, so launchBillingFlow returns early.
            queryProductDetails()
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    private fun queryProductDetails() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId("remove_ads")
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(product))
            .build()

        billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                return@queryProductDetailsAsync
            }

            // Plain copies of the details, since these are what get written as JSON; the offer map
            // keeps the price text, the price in micros and the currency code, e.g. 1990000 micros
            // for a price of 1.99.
            val billingInfo = HashMap<String, ProductDetailsData>()
            for (productDetails in productDetailsList) {
                productDetailsMap[productDetails.productId] = productDetails

                val data = ProductDetailsData()
                data.name = productDetails.name
                data.productId = productDetails.productId
                data.productType = productDetails.productType
                data.title = productDetails.title
                data.description = productDetails.description
                productDetails.oneTimePurchaseOfferDetails?.let {
                    data.oneTimePurchaseOfferDetails = hashMapOf(
                        "formattedPrice" to it.formattedPrice,
                        "priceAmountMicros" to it.priceAmountMicros,
                        "priceCurrencyCode" to it.priceCurrencyCode
                    )
                }
                billingInfo[productDetails.productId] = data
            }

            // Overwrites the stored summary on each successful query.
            AppPrefs.putString(AppConstants.context, "PLAY_STORE_BILLING_INFO", JsonUtils.getInstance()!!.toJson(billingInfo))
        }
    }

    fun launchBillingFlow(productId: String, activity: Activity? = null) {
        // Returns silently when the product is unknown, e.g. before the query has completed.
        val productDetails = productDetailsMap[productId] ?: return

        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .build()
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        // Falls back to the tracked foreground activity; the !! throws if none is tracked.
        billingClient?.launchBillingFlow(activity ?: AppConstants.currentActivity()!!, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Cancelled or failed flows, and an OK result with no list, are ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    /**
     * Pending purchases are skipped, so the flag is set only for a completed payment.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }

        // Each unacknowledged purchase is acknowledged here; the empty callback ignores the
        // result.
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient?.acknowledgePurchase(params) { }
        }

        if (purchase.products.contains("remove_ads")) {
            AppPrefs.putBoolean(AppConstants.context, "remove_ads", true)
        }
    }

    fun restorePurchases(notify: Boolean) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        billingClient?.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                return@queryPurchasesAsync
            }

            val purchased = purchases.any {
                it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains("remove_ads")
            }
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
            // Written after the loop so it has the last word: with no completed remove_ads
            // purchase the flag is reset to false, which handlePurchase alone never does.
            AppPrefs.putBoolean(AppConstants.context, "remove_ads", purchased)

            if (notify) {
                Toast.makeText(AppConstants.context, if (purchased) "Purchase restored." else "No purchase to restore.", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
