/*
 * Binds the note item layout into ItemSummaryBindingBase by resolving the root LinearLayout and
 * two text views found by id. No view depends on a variable: the entry, handler and listener
 * setters only store their arguments, and executeBindings only clears the dirty flags that
 * invalidateAll set. As a result, hasPendingBindings is true only until the first pass.
 */
package app.databinding;

import android.view.View;

public class ItemNoteBinding extends ItemSummaryBindingBase {

    /**
     * Both child views are looked up by id, at indexes 1 and 2; index 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131296438, 1);
        sViewsWithIds.put(2131296954, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemNoteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3 matches the root plus the two id-mapped views.
        this (bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ItemNoteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.contentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 3, 5 and 6 reach the setters; any other id returns false.
        if (3 == variableId) {
            setEntry((model.ExpenseItem) variable);
        } else if (5 == variableId) {
            setHandler((app.expense.holder.ExpenseItemHolder) variable);
        } else if (6 == variableId) {
            setListener((app.ui.MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntry(model.ExpenseItem Entry) {
        // Stores only, with no dirty bit and no rebind, because no view reads the entry.
        this.entry = Entry;
    }

    public void setHandler(app.expense.holder.ExpenseItemHolder Handler) {
        this.handler = Handler;
    }

    public void setListener(app.ui.MainViewModel Listener) {
        this.listener = Listener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable field is registered.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Touches no view; clearing the flags is its whole effect.
            mDirtyFlags = 0;
        }
    }

}
