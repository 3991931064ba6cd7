/*
 * Builds the clearable input binding. mapBindings fills a four-slot array, and the constructor
 * casts the slots into the clear button, text field and layout, then creates one click callback
 * routed back to this object. On the first pass after invalidateAll, executeBindings installs that
 * callback on the clear button. Each click then calls showColorPicker on whatever item is set at
 * that moment, if it is non-null, so a later setItem takes effect without reinstalling the
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.expense.generated.callback.OnClickListener;
import androidx.databinding.DataBindingComponent;

public class ClearableInputBindingImpl extends AbstractClearableInputBinding implements OnClickListener.ClickHandler {

  /**
   * Only slots 2 and 3 come from this table. Slot 1, the clear button, is not listed here, yet it
   * is still read from the array, and the constructor clears its tag after the cast.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296691, 2);
    sViewsWithIds.put(2131296690, 3);
  }
  public final LinearLayout rootLayout;
  public final View.OnClickListener mCallback;

  public ClearableInputBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  public ClearableInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        );
    this.clearButton.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    mCallback = new OnClickListener(this, 1);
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

  // variable id 4 = item
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setItem((ui.budget.GroupEditView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ui.budget.GroupEditView Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 0x1 marks the item as changed, but executeBindings acts only on 0x2, so the rebind
      // requested below does no work on the views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.view);
    super.requestRebind();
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
    // The listener is attached only when 0x2, the bit set by invalidateAll, is present, so it is
    // installed once per full invalidation rather than on every item change.
    if ((dirtyFlags & 0x2L) != 0) {
      this.clearButton.setOnClickListener(mCallback);
    }
  }

  @Override
  public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
    ui.budget.GroupEditView item = this.item;
    boolean itemJavaLangObjectNull = false;

    // A null item drops the click; for example, a tap before any setItem does nothing.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {
      item.showColorPicker(callbackArg_1);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
