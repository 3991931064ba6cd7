/*
 * Shows the remove-ads purchase screen and hands buy and restore taps to the shared billing
 * objects. onInit runs the prepare steps and then showRemoveAdsPrice. That method sets up the
 * toolbar, attaches BillingClientLifecycle to the process lifecycle, initializes BillingManager,
 * and fills the price, title and description from cached product details. If those details are
 * absent, fixed string resources stay in place. The up arrow leads to onBackPressed.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.purchase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;

import billing.BillingClientLifecycle;

import com.meldatro.apps.foodexpenseaccountbook.data.ProductDetailsData;
import com.meldatro.apps.foodexpenseaccountbook.manager.BillingManager;

import app.databinding.RemoveAdsBindingBase;

import java.util.HashMap;

import viewmodel.RemoveAdsViewModel;

public final class RemoveAdsActivity extends BaseActivity {

    @Override
    public void onInit(Bundle savedInstanceState) {
        prepareLayout();
        prepareState();
        prepareObservers();
        this.showRemoveAdsPrice();
    }

    private final void prepareLayout() {
    }

    private final void prepareState() {
    }

    private final void prepareObservers() {
    }

    private final void setupToolbar() {
        // getBinding must already return the inflated RemoveAdsBindingBase, since the toolbar is
        // taken from it. Each getSupportActionBar result is checked for null before use.
        this.setSupportActionBar(((RemoveAdsBindingBase) this.getBinding()).toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    private final void showRemoveAdsPrice() {
        this.setupToolbar();
        // ProcessLifecycleOwner ties BillingClientLifecycle to the whole app process, not to this
        // screen. Adding the same observer again on a later visit has no extra effect.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(BillingClientLifecycle.INSTANCE);
        BillingManager billingManager = BillingManager.INSTANCE;
        billingManager.initialize(this);
        ProductDetailsData removeAds = null;
        // A null map or a missing "remove_ads" entry leaves removeAds null. The price then falls
        // back to the fixed texts set below, as do the title and description.
        HashMap productDetails = billingManager.getProductDetailsMap();
        if (productDetails != null) {
            removeAds = (ProductDetailsData)productDetails.get("remove_ads");
        }

        ((RemoveAdsBindingBase) this.getBinding()).priceView.setText(this.getString(2131886455));
        ((RemoveAdsBindingBase) this.getBinding()).titleView.setText(this.getString(2131886456));
        Object formattedPrice = null;
        if (removeAds != null) {
            // Example: an offer map holding "formattedPrice" mapped to "$0.99" makes that string
            // the shown price. The value must be a String because of the cast below.
            HashMap offerDetails = removeAds.getOneTimePurchaseOfferDetails();
            if (offerDetails != null) {
                formattedPrice = offerDetails.get("formattedPrice");
            }
            ((RemoveAdsBindingBase) this.getBinding()).titleView.setText(removeAds.getTitle());
            ((RemoveAdsBindingBase) this.getBinding()).descriptionView.setText(removeAds.getDescription());
        }

        // A missing offer map or missing "formattedPrice" key yields null, which keeps the text above.
        String price = (String) formattedPrice;
        if (price != null) ((RemoveAdsBindingBase) this.getBinding()).priceView.setText(price);
    }

    @Override
    public void onPostInit(Bundle savedInstanceState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the id the action bar gives the up arrow enabled in setupToolbar.
        // Returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public final void onClickRemoveAds(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The product id must match the "remove_ads" key read in showRemoveAdsPrice.
        BillingClientLifecycle.INSTANCE.launchBillingFlow("remove_ads", null);
    }

    public final void onClickRestorePurchase(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BillingClientLifecycle.INSTANCE.restorePurchases(true);
    }

    public RemoveAdsActivity() {
        // Hands BaseActivity a layout resource id and the Kotlin class of RemoveAdsViewModel.
        super(2131492895, Reflection.getOrCreateKotlinClass(RemoveAdsViewModel.class));
    }
}
