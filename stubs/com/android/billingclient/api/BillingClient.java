// Stand-in for Play Billing (billing), which the registry does not serve: the store answers unpaid; it knows a product or a purchase only when a test adds one through BillingClient.Store.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Play Billing, which answers later after reaching the Play service, this stub calls every
 * listener at once on the calling thread, using the static Store lists. It never checks that
 * startConnection has made it ready.
 */
public abstract class BillingClient {

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This builds even when no listener is set or enablePendingPurchases was not called, cases
         * in which the library's build throws.
         */
        public BillingClient build() {
            return new LocalBillingClient(listener);
        }
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public static final class Store {
        static final Map<String, ProductDetails> products = new LinkedHashMap<>();
        static final List<Purchase> purchases = new ArrayList<>();

        public static void addProduct(String productId, String productType, String title, String description,
                String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            products.put(productId, new ProductDetails(productId, productType, title, title, description,
                    new ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, priceCurrencyCode)));
        }

        public static Purchase recordPurchase(String productId) {
            Purchase purchase = new Purchase(productId, "token-" + productId + "-" + (purchases.size() + 1));
            purchases.add(purchase);
            return purchase;
        }

        public static void reset() {
            products.clear();
            purchases.clear();
        }
    }

    private static final class LocalBillingClient extends BillingClient {
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private boolean ready;

        LocalBillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
            this.purchasesUpdatedListener = purchasesUpdatedListener;
        }

        private static BillingResult result(int responseCode) {
            return BillingResult.newBuilder().setResponseCode(responseCode).build();
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            List<ProductDetails> found = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                ProductDetails details = Store.products.get(product.getProductId());
                if (details != null && details.getProductType().equals(product.getProductType())) {
                    found.add(details);
                }
            }
            listener.onProductDetailsResponse(result(BillingResponseCode.OK), found);
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // No purchase screen appears. Only the first product is read, and the listener is told
            // at once: OK with the unacknowledged purchases recorded for that product, or
            // USER_CANCELED with null if there are none.
            String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
            if (!Store.products.containsKey(productId)) {
                return result(BillingResponseCode.ITEM_UNAVAILABLE);
            }
            List<Purchase> bought = new ArrayList<>();
            for (Purchase purchase : Store.purchases) {
                if (purchase.getProducts().contains(productId)) {
                    if (purchase.isAcknowledged()) {
                        return result(BillingResponseCode.ITEM_ALREADY_OWNED);
                    }
                    bought.add(purchase);
                }
            }
            if (bought.isEmpty()) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), bought);
            }
            return result(BillingResponseCode.OK);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            for (Purchase purchase : Store.purchases) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchase.acknowledged = true;
                    listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
                    return;
                }
            }
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            List<Purchase> owned = new ArrayList<>();
            for (Purchase purchase : Store.purchases) {
                ProductDetails details = Store.products.get(purchase.getProducts().get(0));
                if (details == null || details.getProductType().equals(params.getProductType())) {
                    owned.add(purchase);
                }
            }
            listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned);
        }
    }
}
