// Stand-in for Play Billing (billing), which the registry does not serve: the store answers unpaid; it knows a product or a purchase only when a test adds one through BillingClient.Store.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
