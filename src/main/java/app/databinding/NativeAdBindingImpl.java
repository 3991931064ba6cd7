/*
 * Builds the native ad binding. mapBindings fills a sixteen-slot array from the id table, and the
 * constructor casts each slot to its view and hands all sixteen to the base class. The layout
 * carries no bound expressions, so executeBindings only clears the dirty flags and
 * hasPendingBindings reports false after a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import checks.NullCheck;
import androidx.databinding.DataBindingComponent;

public class NativeAdBindingImpl extends AbstractNativeAdBinding  {

  /**
   * Fifteen ids fill slots 1 to 15. Slot 0 is the root view, which ends up as mediaLayout, and it
   * brings the array size to 16.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296695, 1);
    sViewsWithIds.put(2131296886, 2);
    sViewsWithIds.put(2131296775, 3);
    sViewsWithIds.put(2131296776, 4);
    sViewsWithIds.put(2131296689, 5);
    sViewsWithIds.put(2131296711, 6);
    sViewsWithIds.put(2131296344, 7);
    sViewsWithIds.put(2131296771, 8);
    sViewsWithIds.put(2131296696, 9);
    sViewsWithIds.put(2131296576, 10);
    sViewsWithIds.put(2131296333, 11);
    sViewsWithIds.put(2131296694, 12);
    sViewsWithIds.put(2131296693, 13);
    sViewsWithIds.put(2131296428, 14);
    sViewsWithIds.put(2131296602, 15);
  }

  public NativeAdBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  public NativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example, slot
    // 11 becomes adChoices, slot 1 becomes nativeAdView and adLayout comes from slot 3.
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.nativead.AdChoicesView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ProgressBar) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.Button) bindings[13]
        , (android.widget.LinearLayout) bindings[12]
        , (com.google.android.gms.ads.nativead.NativeAdView) bindings[1]
        , (com.google.android.gms.ads.nativead.MediaView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        );
    // Only the root's tag is cleared; every other view was located through the id table.
    this.mediaLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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

  // variable id 4 = item; the value is only checked, never stored
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      NullCheck.check(variable);
      setItem(null);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The body is empty, so the argument is discarded, and the base class has no field that could
   * hold it.
   */
  public void setItem(ui.budget.BaseLayoutView Item) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
