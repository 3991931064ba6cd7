/*
 * Holds typed references to the statistics screen's views: a title, an auto-complete selector
 * inside its input layout, a swipe-to-refresh container around a recycler view, the scroll arrow
 * tied to that list, and the toolbar and layouts. It exposes the owning StatisticsFragment and the
 * shared MainViewModel as bindable variables. The view references are final and set once by the
 * constructor, while the two variables stay null until the subclass's setters assign them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar;
import com.meldatro.apps.foodexpenseaccountbook.ui.main.statistics.StatisticsFragment;
import com.meldatro.apps.foodexpenseaccountbook.view.ScrollArrowView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import app.ui.MainViewModel;

public abstract class AbstractStatisticsBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout rootLayout;
    public final ScrollArrowView scrollArrow;
    public final KRecyclerView recyclerView;
    public final CustomToolbar toolbar;
    public final MaterialAutoCompleteTextView autoCompleteField;
    public final TextInputLayout inputLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView titleView;
  public StatisticsFragment fragment;
  public MainViewModel viewModel;

  /**
   * The subclass supplies the ten views by position. Changing this parameter order requires the
   * same change to its cast list, because each argument is cast to the type of the parameter in
   * that position.
   */
  public AbstractStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, CoordinatorLayout coordinatorLayout, TextInputLayout inputLayout,
      MaterialAutoCompleteTextView autoCompleteField, KRecyclerView recyclerView,
      ConstraintLayout contentLayout, ScrollArrowView scrollArrow, SwipeRefreshLayout swipeRefresh,
      CustomToolbar toolbar, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.inputLayout = inputLayout;
    this.autoCompleteField = autoCompleteField;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.scrollArrow = scrollArrow;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }
}
