/*
 * Builds the statistics screen binding from a ten-slot array filled by mapBindings, casting each
 * slot into the base class's views. On the first pass after invalidateAll, executeBindings calls
 * BindingAdapters.attachToRecyclerView to link the scroll arrow with the recycler view; otherwise
 * it only clears the dirty flags. The fragment and view model setters store their arguments
 * without marking anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StatisticsBindingImpl extends AbstractStatisticsBinding  {

  /**
   * Eight ids fill slots 2 to 9. Slot 0 is the root, stored as contentLayout, and slot 1 is the
   * scroll arrow, which is absent from the table but still read from the array.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296432, 2);
    sViewsWithIds.put(2131296891, 3);
    sViewsWithIds.put(2131296782, 4);
    sViewsWithIds.put(2131296933, 5);
    sViewsWithIds.put(2131296934, 6);
    sViewsWithIds.put(2131296551, 7);
    sViewsWithIds.put(2131296555, 8);
    sViewsWithIds.put(2131296334, 9);
  }

  public StatisticsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  public StatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // As in the search binding, rootLayout is slot 9 rather than the root. The swipe-refresh
    // container in slot 3 and the auto-complete field in slot 8 are only held here, not bound.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[9]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[8]
        , (com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview.KRecyclerView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.meldatro.apps.foodexpenseaccountbook.view.ScrollArrowView) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.contentLayout.setTag(null);
    // Tags are cleared only on the two views that the id table does not cover, the root and the
    // scroll arrow.
    this.scrollArrow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // variable ids: 2 = fragment, 6 = viewModel
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setFragment((com.meldatro.apps.foodexpenseaccountbook.ui.main.statistics.StatisticsFragment) variable);
    }
    else if (6 == variableId) {
      setViewModel((app.ui.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(com.meldatro.apps.foodexpenseaccountbook.ui.main.statistics.StatisticsFragment Fragment) {
    this.fragment = Fragment;
  }
  public void setViewModel(app.ui.MainViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and reset under the lock before any view work. A rebind requested during
    // the adapter call then sets fresh bits instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      common.utils.BindingAdapters.attachToRecyclerView(this.scrollArrow, this.recyclerView);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
