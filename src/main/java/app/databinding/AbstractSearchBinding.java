/*
 * Holds typed references to the search screen's views: an app bar with a collapsing toolbar, a
 * coordinator, a search view, a recycler view and the scroll arrow paired with it. It also exposes
 * two bindable variables, the owning SearchFragment and the shared MainViewModel. A subclass
 * resolves the views and supplies them through the constructor, and its setters fill the variables
 * later.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar;
import com.meldatro.apps.foodexpenseaccountbook.ui.main.search.SearchFragment;
import com.meldatro.apps.foodexpenseaccountbook.view.ScrollArrowView;
import com.meldatro.apps.foodexpenseaccountbook.view.SearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.databinding.ViewDataBinding;
import app.ui.MainViewModel;

public abstract class AbstractSearchBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ScrollArrowView scrollArrow;
    public final KRecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final SearchView searchView;
    public final CustomToolbar toolbar;
  /**
   * Stays null until setFragment or setVariable stores a value; nothing in this class reads it.
   */
  public SearchFragment fragment;
  public MainViewModel viewModel;

  /**
   * Arguments bind by position into fields matched by name, so this order is the contract that the
   * subclass's casts follow.
   */
  public AbstractSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      KRecyclerView recyclerView, ConstraintLayout contentLayout, ScrollArrowView scrollArrow,
      SearchView searchView, CustomToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.scrollArrow = scrollArrow;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }
}
