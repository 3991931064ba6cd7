/*
 * Binds the remove-ads screen. It resolves ten view slots from the inflated root, hands eight to
 * the RemoveAdsBindingBase constructor and keeps the two tappable layouts here, routing their taps
 * to the activity variable. State lives in mDirtyFlags, guarded by synchronized(this):
 * invalidateAll sets the initial bit 0x4 and setActivity adds 0x1. executeBindings takes and
 * clears the flags, attaching both click listeners only when 0x4 was set. Clicks go through
 * OnClickListener objects carrying source ids 1 and 2, which onClick maps back to
 * RemoveAdsActivity methods.
 */
package app.databinding;

import android.view.View;

import app.expense.generated.callback.OnClickListener;

public class RemoveAdsActivityBinding extends RemoveAdsBindingBase implements OnClickListener.ClickHandler {

    /**
     * Keys are view ids and values are slots in the array that mapBindings fills. Slots 0 to 2 are
     * not listed; they are the root and the two layouts whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296933, 3);
        sViewsWithIds.put(2131296934, 4);
        sViewsWithIds.put(2131296813, 5);
        sViewsWithIds.put(2131296886, 6);
        sViewsWithIds.put(2131296692, 7);
        sViewsWithIds.put(2131296466, 8);
        sViewsWithIds.put(2131296774, 9);
    }
    /**
     * Starts at all bits set so the binding counts as pending before invalidateAll() narrows it to the initial
     * bit 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout restorePurchaseLayout;
    public final android.widget.LinearLayout removeAdsLayout;
    // listeners
    public final View.OnClickListener restorePurchaseClickListener;
    public final View.OnClickListener removeAdsClickListener;

    public RemoveAdsActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 10 must exceed the highest slot read below, which is 9. A smaller count would make
        // the bindings lookups go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public RemoveAdsActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding observes nothing, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.restorePurchaseLayout = (android.widget.RelativeLayout) bindings[1];
        // Clearing the tag removes the binding marker that mapBindings matched on once the view
        // has been found.
        this.restorePurchaseLayout.setTag(null);
        this.removeAdsLayout = (android.widget.LinearLayout) bindings[2];
        this.removeAdsLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Must run before listeners and invalidateAll(), which schedules a pass that uses the views.
        setRootTag(root);
        // listeners
        restorePurchaseClickListener = new OnClickListener(this, 1);
        // Source ids 1 and 2 must match the cases in onClick, or a tap would reach the other
        // handler or none.
        removeAdsClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is the one-time bit that attaches listeners in executeBindings().
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending for any set bit, including 0x1 from setActivity, even though executeBindings
     * then changes nothing for it.
     */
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
        if (1 == variableId) {
            setActivity((com.meldatro.apps.foodexpenseaccountbook.ui.purchase.RemoveAdsActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((viewmodel.RemoveAdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.meldatro.apps.foodexpenseaccountbook.ui.purchase.RemoveAdsActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x1 is set but executeBindings never tests it, because onClick reads activity at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.activity);
        super.requestRebind();
    }
    /**
     * Only stores the view model. No dirty bit, notification or rebind follows, and no binding
     * code here reads it.
     */
    public void setViewModel(viewmodel.RemoveAdsViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean hasActivity = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.purchase.RemoveAdsActivity activity = this.activity;



                hasActivity = (activity) != (null);
                if (hasActivity) {




                    activity.onClickRestorePurchase(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean hasActivity = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.purchase.RemoveAdsActivity activity = this.activity;



                hasActivity = (activity) != (null);
                if (hasActivity) {




                    activity.onClickRemoveAds(view);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4, so the first pass attaches both
        // listeners. A later setActivity leaves only 0x1, and 0x1 & 0x4 is 0, so the listeners are
        // not set again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.restorePurchaseLayout.setOnClickListener(restorePurchaseClickListener);
            this.removeAdsLayout.setOnClickListener(removeAdsClickListener);
        }
    }
}
