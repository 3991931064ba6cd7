/*
 * Binds an expense row. The constructor resolves seventeen views, passes them to
 * ExpenseItemBinding and clears the tags of the ones it writes to. On a full invalidate, six
 * OnClickListener instances are attached, each with a fixed source id, and all of them funnel into
 * onClick, which forwards the click to the current ExpenseItemViewHolder. Setting the entry marks
 * bit 0x1 and rebinds the date and memo texts. The handler is read at click time, so setting it
 * needs no view update. A synchronized dirty-flag word links the setters, invalidateAll and
 * executeBindings.
 */
package app.databinding;

import android.view.View;

import app.expense.generated.callback.OnClickListener;

/**
 * Binding for an expense row with six clickable buttons; each click is routed through
 * onClick by a numeric source id.
 */
public class ExpenseItemBindingImpl extends ExpenseItemBinding implements OnClickListener.ClickHandler {

    /**
     * Gives indexes 10 to 16 to views found by id; indexes 1 to 9 are absent here and mapBindings
     * fills them from the layout's binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131296550, 10);
        sViewsWithIds.put(2131296555, 11);
        sViewsWithIds.put(2131296653, 12);
        sViewsWithIds.put(2131296465, 13);
        sViewsWithIds.put(2131296789, 14);
        sViewsWithIds.put(2131296438, 15);
        sViewsWithIds.put(2131296954, 16);
    }
    // listeners
    public final android.view.View.OnClickListener mClickListener6;
    public final android.view.View.OnClickListener mClickListener4;
    public final android.view.View.OnClickListener mClickListener2;
    public final android.view.View.OnClickListener mClickListener5;
    public final android.view.View.OnClickListener mClickListener3;
    public final android.view.View.OnClickListener mClickListener1;

    /**
     * Bits: 0x1 means a new entry, 0x2 a new handler and 0x8 a full invalidate; the initial
     * all-ones value is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ExpenseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 17 covers the root at index 0 and indexes 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    public ExpenseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (android.widget.TextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[16]
                );
        // The ten views cleared here are exactly the ones executeBindings writes text or listeners
        // to.
        this.titleView.setTag(null);
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        this.moveButton.setTag(null);
        this.dateView.setTag(null);
        this.sortButton.setTag(null);
        this.filterButton.setTag(null);
        this.balanceView.setTag(null);
        this.incomeView.setTag(null);
        this.expenseView.setTag(null);
        super.setRootTag(root);
        // listeners
        mClickListener6 = new OnClickListener(this, 6);
        mClickListener4 = new OnClickListener(this, 4);
        mClickListener2 = new OnClickListener(this, 2);
        mClickListener5 = new OnClickListener(this, 5);
        mClickListener3 = new OnClickListener(this, 3);
        mClickListener1 = new OnClickListener(this, 1);
        // Sets bit 0x8 so the first pass wires all six listeners and the two label texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing them; any pending 0x1 is dropped, but this
            // loses nothing because the 0x9 masks also match 0x8 and so rebind the entry texts
            // anyway.
            mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 3, 5 and 6 route to the entry, handler and view-model setters; any other id returns
        // false.
        if (3 == variableId) {
            setEntry((model.ExpenseItem) variable);
        }
        else if (5 == variableId) {
            setHandler((app.expense.holder.ExpenseItemViewHolder) variable);
        }
        else if (6 == variableId) {
            setListener((app.ui.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntry(model.ExpenseItem Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x9 mask but not 0x8, so the next pass rewrites the date
            // and memo texts and leaves the listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.item);
        super.requestRebind();
    }
    public void setHandler(app.expense.holder.ExpenseItemViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so the rebind requested here writes
            // no view; onClick reads mHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.holder);
        super.requestRebind();
    }
    public void setListener(app.ui.MainViewModel Listener) {
        // Stores only, with no dirty bit, because no view reads the view model.
        this.mViewModel = Listener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so changes made while
            // binding land in the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String entryMemo = null;
        java.lang.String entryDate = null;
        // Reads the field once, so both strings come from the same entry.
        model.ExpenseItem entry = this.mEntry;

        // Example: flags 0x1 give 0x1 & 0x9 = 1, so the entry is read; flags 0x2 give 0, so this
        // block and the text updates below are skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null entry both strings stay null, and dateView and balanceView receive
                // null.
                if (entry != null) {
                    // read entry.memo
                    entryMemo = entry.getMemo();
                    // read entry.date
                    entryDate = entry.getDate() != null ? entry.getDate().toString() : null;
                }
        }
        // Runs only on a full invalidate, because these labels and listeners never depend on the
        // entry.
        if ((dirtyFlags & 0x8L) != 0) {

            // The label is a string resource with " : " appended, looked up from the view's own
            // resources on each full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(2131886396) + " : ");
            this.editButton.setOnClickListener(mClickListener4);
            this.deleteButton.setOnClickListener(mClickListener5);
            this.moveButton.setOnClickListener(mClickListener3);
            this.sortButton.setOnClickListener(mClickListener6);
            this.filterButton.setOnClickListener(mClickListener2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeView, this.incomeView.getResources().getString(2131886434) + " : ");
            // The listener numbers do not follow view order: for example, editButton gets id 4 and
            // filterButton gets id 2, and the cases in onClick decide what each id does.
            this.expenseView.setOnClickListener(mClickListener1);
        }
        // Uses the same mask as the read block, so the texts are written only when entryDate and
        // entryMemo were just computed.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, entryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceView, entryMemo);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mHandler to a local and calls it only if it is non-null, so a click
        // before setHandler, or after a null handler is set, does nothing.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // callbackArg_0
                android.view.View callbackArg_0_1 = callbackArg_0;
                // expenseViewModel != null
                boolean expenseViewModelJavaLangObjectNull = false;
                // expenseViewModel
                app.expense.holder.ExpenseItemViewHolder expenseViewModel = mHandler;



                expenseViewModelJavaLangObjectNull = (expenseViewModel) != (null);
                if (expenseViewModelJavaLangObjectNull) {




                    expenseViewModel.showMessage(callbackArg_0_1);
                }
                break;
            }
            // Id 4 arrives from editButton's listener.
            case 4: {
                // localize variables for thread safety
                // callbackArg_0
                android.view.View callbackArg_0_1 = callbackArg_0;
                // expenseViewModel != null
                boolean expenseViewModelJavaLangObjectNull = false;
                // expenseViewModel
                app.expense.holder.ExpenseItemViewHolder expenseViewModel = mHandler;



                expenseViewModelJavaLangObjectNull = (expenseViewModel) != (null);
                if (expenseViewModelJavaLangObjectNull) {




                    expenseViewModel.copyItem(callbackArg_0_1);
                }
                break;
            }
            // Id 2 arrives from filterButton's listener.
            case 2: {
                // localize variables for thread safety
                // callbackArg_0
                android.view.View callbackArg_0_1 = callbackArg_0;
                // expenseViewModel != null
                boolean expenseViewModelJavaLangObjectNull = false;
                // expenseViewModel
                app.expense.holder.ExpenseItemViewHolder expenseViewModel = mHandler;



                expenseViewModelJavaLangObjectNull = (expenseViewModel) != (null);
                if (expenseViewModelJavaLangObjectNull) {




                    expenseViewModel.editItem(callbackArg_0_1);
                }
                break;
            }
            // Id 5 arrives from deleteButton's listener.
            case 5: {
                // localize variables for thread safety
                // callbackArg_0
                android.view.View callbackArg_0_1 = callbackArg_0;
                // expenseViewModel != null
                boolean expenseViewModelJavaLangObjectNull = false;
                // expenseViewModel
                app.expense.holder.ExpenseItemViewHolder expenseViewModel = mHandler;



                expenseViewModelJavaLangObjectNull = (expenseViewModel) != (null);
                if (expenseViewModelJavaLangObjectNull) {




                    expenseViewModel.copyItemAndClose(callbackArg_0_1);
                }
                break;
            }
            // Id 3 arrives from moveButton's listener.
            case 3: {
                // localize variables for thread safety
                // callbackArg_0
                android.view.View callbackArg_0_1 = callbackArg_0;
                // expenseViewModel != null
                boolean expenseViewModelJavaLangObjectNull = false;
                // expenseViewModel
                app.expense.holder.ExpenseItemViewHolder expenseViewModel = mHandler;



                expenseViewModelJavaLangObjectNull = (expenseViewModel) != (null);
                if (expenseViewModelJavaLangObjectNull) {




                    expenseViewModel.showDeleteConfirm(callbackArg_0_1);
                }
                break;
            }
            // Id 1 arrives from the listener on expenseView.
            case 1: {
                // localize variables for thread safety
                // callbackArg_0
                android.view.View callbackArg_0_1 = callbackArg_0;
                // expenseViewModel != null
                boolean expenseViewModelJavaLangObjectNull = false;
                // expenseViewModel
                app.expense.holder.ExpenseItemViewHolder expenseViewModel = mHandler;



                expenseViewModelJavaLangObjectNull = (expenseViewModel) != (null);
                if (expenseViewModelJavaLangObjectNull) {




                    expenseViewModel.openNoteViewer(callbackArg_0_1);
                }
                break;
            }
        }
    }
}
