/*
 * Holds the main screen's fragment container, root layout and toolbar as final fields, plus the
 * activity and view model variables that ActivityMainBinding stores. The constructor hands the
 * binding component, root and local field count to ViewDataBinding before keeping the views.
 */
package app.databinding;

import android.view.View;

public abstract class MainActivityBindingBase extends androidx.databinding.ViewDataBinding {

    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity activity;
    public app.ui.MainViewModel viewModel;

    public MainActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.fragment.app.FragmentContainerView fragmentContainer
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}
