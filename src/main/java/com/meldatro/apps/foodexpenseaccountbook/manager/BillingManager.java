/*
 * Loads product details that were cached as a JSON string in app preferences under
 * PLAY_STORE_BILLING_INFO, and keeps them in one static map keyed by string. initialize runs the
 * load once. Both getters return that same shared map without reloading, so they see whatever the
 * last load stored.
 */
package com.meldatro.apps.foodexpenseaccountbook.manager;

import android.content.Context;

import com.meldatro.apps.foodexpenseaccountbook.data.ProductDetailsData;
import com.fasterxml.jackson.core.type.TypeReference;

import common.utils.AppPrefs;
import common.utils.JsonUtils;

import java.util.HashMap;

import logging.Logger;

import util.ValueChecks;

public final class BillingManager {
    public static final BillingManager INSTANCE = new BillingManager();
    /**
     * Shared by every caller and replaced as a whole, not merged, on each successful load. It
     * starts empty, so reads made before initialize see no entries.
     */
    public static HashMap<String, ProductDetailsData> inventoryProductMap = new HashMap<>();

    public static void initialize(Context context) {
        INSTANCE.getPlayStoreBillingInfo(context);
    }

    public final HashMap<String, ProductDetailsData> getProductDetailsMap() {
        return inventoryProductMap;
    }

    public final HashMap<String, ProductDetailsData> getInventoryProductMap() {
        return inventoryProductMap;
    }


    public final HashMap<String, ProductDetailsData> getPlayStoreBillingInfo(Context context) {
        String playStoreBillingInfo = AppPrefs.INSTANCE.getString(context, "PLAY_STORE_BILLING_INFO", "");
        Logger.INSTANCE.log("playStoreBillingInfo : " + playStoreBillingInfo);

        // If ValueChecks.isEmpty rejects the stored string, the map from any earlier load stays in
        // place and is returned as it is.
        if (!ValueChecks.isEmpty(playStoreBillingInfo)) {
            JsonUtils instance = JsonUtils.Companion.getInstance();
            // The anonymous TypeReference keeps the full generic type, so Jackson reads the JSON
            // object as String to ProductDetailsData entries instead of raw maps.
            inventoryProductMap = instance != null ? (HashMap) instance.fromJson(playStoreBillingInfo, new TypeReference<HashMap<String, ProductDetailsData>>() {}) : null;
        }

        Logger.INSTANCE.log("inventoryProductMap : " + inventoryProductMap);

        return inventoryProductMap;
    }


}
