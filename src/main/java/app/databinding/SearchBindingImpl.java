/*
 * Builds the search screen binding from a nine-slot array filled by mapBindings and casts each
 * slot into the base class's views. Its only bound work is BindingAdapters.attachToRecyclerView,
 * which links the scroll arrow to the recycler view and runs in executeBindings on the first pass
 * after invalidateAll. setFragment and setViewModel only store their arguments and set no dirty
 * bit, so assigning them does not repeat that attachment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SearchBindingImpl extends AbstractSearchBinding  {

  /**
   * Seven ids fill slots 2 to 8. Slot 0 is the root, and slot 1 is the scroll arrow, which is
   * absent from the table but still read from the array, after which its tag is cleared.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296432, 2);
    sViewsWithIds.put(2131296782, 3);
    sViewsWithIds.put(2131296360, 4);
    sViewsWithIds.put(2131296415, 5);
    sViewsWithIds.put(2131296933, 6);
    sViewsWithIds.put(2131296816, 7);
    sViewsWithIds.put(2131296334, 8);
  }

  public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  public SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The field named rootLayout comes from slot 8, while the actual root in slot 0 is stored as
    // contentLayout.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[8]
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , (com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview.KRecyclerView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.meldatro.apps.foodexpenseaccountbook.view.ScrollArrowView) bindings[1]
        , (com.meldatro.apps.foodexpenseaccountbook.view.SearchView) bindings[7]
        , (com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar) bindings[6]
        );
    this.contentLayout.setTag(null);
    this.scrollArrow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the one bit executeBindings tests, so setting it here makes the next pass attach
        // the scroll arrow.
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
      setFragment((com.meldatro.apps.foodexpenseaccountbook.ui.main.search.SearchFragment) variable);
    }
    else if (6 == variableId) {
      setViewModel((app.ui.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(com.meldatro.apps.foodexpenseaccountbook.ui.main.search.SearchFragment Fragment) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A pass not preceded by invalidateAll skips this step; for example, flags of 0 after the
    // first run leave the existing attachment alone.
    if ((dirtyFlags & 0x4L) != 0) {
      common.utils.BindingAdapters.attachToRecyclerView(this.scrollArrow, this.recyclerView);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
