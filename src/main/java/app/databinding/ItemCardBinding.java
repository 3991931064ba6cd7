/*
 * Binds a card that shows one expense entry. The constructor resolves nine views into
 * ItemCardBindingBase and clears the tags of the root and the four text views it writes. When bit
 * 0x1 or 0x8 is set, executeBindings reads the entry's amount, memo and date, formats the amount
 * through AppPrefs.formatAmount and writes three texts. The label on noteView is written only on a
 * full invalidate (bit 0x8).
 */
package app.databinding;

import android.view.View;

import common.utils.AppPrefs;

public class ItemCardBinding extends ItemCardBindingBase {

    /**
     * Indexes 5 to 8 are found by id; indexes 1 to 4 are absent here and are filled from layout
     * tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131296376, 5);
        sViewsWithIds.put(2131296550, 6);
        sViewsWithIds.put(2131296555, 7);
        sViewsWithIds.put(2131296789, 8);
    }

    /**
     * Bit 0x1 marks a new entry and 0x8 a full invalidate; no other bit is set in this class.
     */
    public long mDirtyFlags = -1L;

    public ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 9 covers the root at index 0 and indexes 1 to 8.
        this (bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    public ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView) bindings[2]
                , (com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView) bindings[1]
                , (com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView) bindings[4]
                , (com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[0]
        );
        // Clears the tags of the four text views that executeBindings writes, plus the root card.
        this.amountView.setTag(null);
        this.valueView.setTag(null);
        this.dateView.setTag(null);
        this.noteView.setTag(null);
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting the flags is enough, because the 0x9 masks include 0x8 and so also cover
            // an entry change.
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
        // Ids 3, 5 and 6 select the entry, handler and listener setters; any other id returns
        // false.
        if (3 == variableId) {
            setEntry((model.ExpenseItem) variable);
        } else if (5 == variableId) {
            setHandler((app.expense.holder.GroupInfoHolder) variable);
        } else if (6 == variableId) {
            setListener((app.ui.MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only setEntry schedules a rebind; the handler and listener setters just store.
     */
    public void setEntry(model.ExpenseItem Entry) {
        this.entry = Entry;
        synchronized (this) {
            // Bit 0x1 hits the 0x9 masks but not 0x8, so only the three entry texts are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.item);
        super.requestRebind();
    }

    public void setHandler(app.expense.holder.GroupInfoHolder Handler) {
        this.handler = Handler;
    }

    public void setListener(app.ui.MainViewModel Listener) {
        this.listener = Listener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so no field change ever triggers a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock; bits set during the pass stay for the
            // next one.
            mDirtyFlags = 0;
        }
        String amountViewAmountStr = null;
        java.lang.String entryMemo = null;
        String entryDate = null;
        // Defaults to 0, so with a null entry formatAmount is still called, with 0, while the memo
        // and date stay null.
        double entryAmount = 0;
        model.ExpenseItem entry = this.entry;

        // Example: after setEntry alone the flags are 0x1; 0x1 & 0x9 = 1, so this block runs, and
        // 0x1 & 0x8 = 0, so the label below is skipped.
        if ((dirtyFlags & 0x9L) != 0) {


            if (entry != null) {
                // read entry.amount
                entryAmount = entry.getAmount();
                // read entry.memo
                entryMemo = entry.getMemo();
                // read entry.date
                entryDate = entry.getDate() != null ? entry.getDate().toString() : null;
            }


            // read AppPrefs.formatAmount(entry.amount)
            amountViewAmountStr = AppPrefs.formatAmount(entryAmount);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The label is a string resource plus " : " and does not depend on the entry, so it is
            // set only on a full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, this.noteView.getResources().getString(2131886434) + " : ");
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Written under the same mask as the reads above, so all three values come from the
            // same read of the entry.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, amountViewAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, entryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, entryMemo);
        }
    }
}
