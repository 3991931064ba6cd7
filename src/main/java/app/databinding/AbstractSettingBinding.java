/*
 * Declares the abstract base of the settings screen's data binding, holding one final reference
 * per layout view and two mutable variables, the SettingActivity and a SettingViewModel.
 * SettingActivityBinding fills the views through this constructor and sets the two variables
 * through its own setters. This class only stores them and forwards the rest to ViewDataBinding.
 */
package app.databinding;

public abstract class AbstractSettingBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView headerText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout settingsContainer;
    public final android.widget.TextView budgetText;
    public final com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar toolbar;
    public final android.widget.TextView subtitleText;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.TextView versionText;
    /**
     * Null until SettingActivityBinding's setActivity or setViewModel assigns them, and both its
     * click handling and its budget binding check for null before use.
     */
    public com.meldatro.apps.foodexpenseaccountbook.ui.setting.SettingActivity mActivity;
    public viewmodel.SettingViewModel mViewModel;

    /**
     * Views are matched by argument position. headerText, budgetText, subtitleText and versionText
     * are all TextViews, so a swapped pair still compiles.
     */
    public AbstractSettingBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView headerText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout settingsContainer
        , android.widget.TextView budgetText
        , com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar toolbar
        , android.widget.TextView subtitleText
        , android.widget.LinearLayout footerLayout
        , android.widget.TextView versionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.settingsContainer = settingsContainer;
        this.budgetText = budgetText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.versionText = versionText;
    }
}
