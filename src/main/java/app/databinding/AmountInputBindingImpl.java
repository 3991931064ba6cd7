/*
 * Builds the amount input binding from an inflated view tree. mapBindings walks the tree into a
 * seven-slot array using the id table, and the second constructor casts each slot into the three
 * input and layout pairs. No expressions are bound, so executeBindings only clears the dirty
 * flags, and setItem stores the BudgetInputView without requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class AmountInputBindingImpl extends AbstractAmountInputBinding  {

  /**
   * Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the root, so
   * six entries plus the root give the array size of 7 passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296526, 1);
    sViewsWithIds.put(2131296525, 2);
    sViewsWithIds.put(2131296528, 3);
    sViewsWithIds.put(2131296527, 4);
    sViewsWithIds.put(2131296530, 5);
    sViewsWithIds.put(2131296529, 6);
  }
  public final LinearLayout rootLayout;

  public AmountInputBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  public AmountInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots pair up by position: the id mapped to slot 1 becomes firstLayout and slot 2 becomes
    // firstInput, and slots 3/4 and 5/6 form the second and third pairs.
    super(bindingComponent, root, 0
        , (com.fauji.commaseparated.widget.CommaSeparatedEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        , (com.fauji.commaseparated.widget.CommaSeparatedEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (com.fauji.commaseparated.widget.CommaSeparatedEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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

  // variable id 4 = item
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setItem((ui.budget.BudgetInputView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ui.budget.BudgetInputView Item) {
    this.item = Item;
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
