/*
 * Holds the backup screen's five layout views as final fields, plus the activity and view model
 * variables that ActivityBackupBinding assigns. The constructor passes the binding component, root
 * and local field count up to ViewDataBinding and then stores the views it is given.
 */
package app.databinding;

import android.view.View;

public abstract class BackupActivityBindingBase extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout contentLayout;
    public final com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar toolbar;
    public final android.widget.TextView titleView;
    /**
     * Mutable: ActivityBackupBinding.onClick reads it at click time, so replacing it redirects
     * later clicks.
     */
    public com.meldatro.apps.foodexpenseaccountbook.ui.backup.BackupActivity activity;
    public app.ui.MainViewModel viewModel;

    public BackupActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.core.widget.NestedScrollView scrollView
            , android.widget.LinearLayout contentLayout
            , com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar toolbar
            , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
