/*
 * Stores each view handed to the constructor in a final field, after passing the binding
 * component, root and local field count to ViewDataBinding. The activity and view model fields are
 * public and are left for a subclass or caller to assign.
 */
package app.databinding;

import android.view.View;

/**
 * Base for the remove-ads screen: eight views and the activity and view model variables.
 */
public abstract class RemoveAdsBindingBase extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView titleView;
    public final android.widget.TextView priceView;
    public final android.widget.TextView descriptionView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout contentLayout;
    public final com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar toolbar;
    public final android.widget.TextView footerView;
    /**
     * Starts null, and nothing in this class assigns it, so its value depends entirely on outside
     * code.
     */
    public com.meldatro.apps.foodexpenseaccountbook.ui.purchase.RemoveAdsActivity activity;
    /**
     * Like activity, it is never written here.
     */
    public viewmodel.RemoveAdsViewModel viewModel;

    public RemoveAdsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleView
            , android.widget.TextView priceView
            , android.widget.TextView descriptionView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.core.widget.NestedScrollView scrollView
            , android.widget.LinearLayout contentLayout
            , com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar toolbar
            , android.widget.TextView footerView
    ) {
        // The parent constructor must run first, so the views are assigned only after
        // ViewDataBinding is set up with the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.priceView = priceView;
        this.descriptionView = descriptionView;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.footerView = footerView;
    }
}
