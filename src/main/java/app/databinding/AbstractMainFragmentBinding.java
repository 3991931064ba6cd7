/*
 * Declares the abstract base of the main fragment's data binding. It holds one final reference per
 * view in the layout, plus two mutable binding variables: the MainFragment and a MainViewModel. A
 * concrete subclass resolves the views and passes them to the constructor in a fixed order. This
 * class only forwards the binding component, root view and observed-field count to
 * ViewDataBinding, then stores each view. The view fields are assigned once, in the constructor,
 * and cannot change afterwards.
 */
package app.databinding;

/**
 * Abstract because ViewDataBinding leaves executeBindings, setVariable, hasPendingBindings,
 * invalidateAll and onFieldChange to a subclass, and none of them are defined here.
 */
public abstract class AbstractMainFragmentBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout mainLayout;
    public final android.widget.LinearLayout bottomBar;
    public final androidx.appcompat.widget.AppCompatButton addButton;
    public final androidx.appcompat.widget.AppCompatImageView menuIcon;
    public final android.widget.LinearLayout navHeader;
    public final androidx.appcompat.widget.AppCompatButton navButton;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final android.widget.LinearLayout filterLayout;
    public final androidx.appcompat.widget.AppCompatButton filterButton;
    public final androidx.appcompat.widget.AppCompatImageView filterIcon;
    public final android.widget.LinearLayout listContainer;
    /**
     * expenseList and categoryList share the type KRecyclerView, so the compiler cannot catch a
     * swap of their constructor arguments.
     */
    public final com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview.KRecyclerView expenseList;
    public final com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar toolbar;
    public final android.widget.TextView totalText;
    public final android.widget.TextView totalAmountText;
    public final android.widget.TextView emptyText;
    public final com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview.KRecyclerView categoryList;
    public final android.widget.ImageButton prevButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentRoot;
    public final com.meldatro.apps.foodexpenseaccountbook.view.ScrollArrowView scrollArrow;
    public final androidx.appcompat.widget.AppCompatButton addExpenseButton;
    public final android.widget.ImageButton settingsButton;
    public final androidx.appcompat.widget.AppCompatButton incomeButton;
    public final androidx.appcompat.widget.AppCompatButton expenseButton;
    public final android.widget.ImageButton menuButton;
    public final com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar secondaryToolbar;
    public final android.widget.TextView titleText;
    /**
     * Unlike the views, the binding variables are mutable and are not set by the constructor. They
     * stay null until a subclass setter or a direct assignment fills them, so code reading them
     * must handle null.
     */
    public com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainFragment mMainFragment;
    public app.ui.MainViewModel mMainViewModel;

    /**
     * Every view argument is matched by position only. Several share a type, such as the
     * LinearLayouts, AppCompatButtons, TextViews and ImageButtons, the two KRecyclerViews and the
     * two CustomToolbars. Swapping two arguments of the same type still compiles but leaves fields
     * pointing at the wrong views.
     */
    public AbstractMainFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout mainLayout
        , android.widget.LinearLayout bottomBar
        , androidx.appcompat.widget.AppCompatButton addButton
        , androidx.appcompat.widget.AppCompatImageView menuIcon
        , android.widget.LinearLayout navHeader
        , androidx.appcompat.widget.AppCompatButton navButton
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , android.widget.LinearLayout filterLayout
        , androidx.appcompat.widget.AppCompatButton filterButton
        , androidx.appcompat.widget.AppCompatImageView filterIcon
        , android.widget.LinearLayout listContainer
        , com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview.KRecyclerView expenseList
        , com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar toolbar
        , android.widget.TextView totalText
        , android.widget.TextView totalAmountText
        , android.widget.TextView emptyText
        , com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview.KRecyclerView categoryList
        , android.widget.ImageButton prevButton
        , androidx.constraintlayout.widget.ConstraintLayout contentRoot
        , com.meldatro.apps.foodexpenseaccountbook.view.ScrollArrowView scrollArrow
        , androidx.appcompat.widget.AppCompatButton addExpenseButton
        , android.widget.ImageButton settingsButton
        , androidx.appcompat.widget.AppCompatButton incomeButton
        , androidx.appcompat.widget.AppCompatButton expenseButton
        , android.widget.ImageButton menuButton
        , com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar secondaryToolbar
        , android.widget.TextView titleText
    ) {
        // super must come first. _localFieldCount sizes the base class's table of observed
        // objects, so it has to equal the number of slots a subclass registers. _root becomes the
        // view that getRoot() returns.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores the argument as it arrives, with no null check, so a null
        // argument leaves that field null for the life of the binding.
        this.mainLayout = mainLayout;
        this.bottomBar = bottomBar;
        this.addButton = addButton;
        this.menuIcon = menuIcon;
        this.navHeader = navHeader;
        this.navButton = navButton;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.filterLayout = filterLayout;
        this.filterButton = filterButton;
        this.filterIcon = filterIcon;
        this.listContainer = listContainer;
        this.expenseList = expenseList;
        this.toolbar = toolbar;
        this.totalText = totalText;
        this.totalAmountText = totalAmountText;
        this.emptyText = emptyText;
        this.categoryList = categoryList;
        this.prevButton = prevButton;
        this.contentRoot = contentRoot;
        this.scrollArrow = scrollArrow;
        this.addExpenseButton = addExpenseButton;
        this.settingsButton = settingsButton;
        this.incomeButton = incomeButton;
        this.expenseButton = expenseButton;
        this.menuButton = menuButton;
        this.secondaryToolbar = secondaryToolbar;
        this.titleText = titleText;
    }
}
