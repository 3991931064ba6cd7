/*
 * Binds the statistics layout into StatisticsBindingBase; the constructor resolves the root
 * LinearLayout and twelve text views found by id. The statistics data, handler and listener
 * setters only store their values and mark no dirty bit, so no view is written from them.
 * executeBindings only clears the flags that invalidateAll set in the constructor.
 */
package app.databinding;

import android.view.View;

public class StatisticsBinding extends StatisticsBindingBase {

    /**
     * All twelve child views are found by id, at indexes 1 to 12; index 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131296442, 1);
        sViewsWithIds.put(2131296875, 2);
        sViewsWithIds.put(2131296876, 3);
        sViewsWithIds.put(2131296970, 4);
        sViewsWithIds.put(2131296443, 5);
        sViewsWithIds.put(2131296877, 6);
        sViewsWithIds.put(2131296878, 7);
        sViewsWithIds.put(2131296879, 8);
        sViewsWithIds.put(2131296444, 9);
        sViewsWithIds.put(2131296880, 10);
        sViewsWithIds.put(2131296881, 11);
        sViewsWithIds.put(2131296882, 12);
    }

    public long mDirtyFlags = -1L;

    public StatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 13 matches the root plus the twelve mapped ids.
        this (bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    public StatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not index order; for
        // example, index 4 is passed last, as footerView.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
        );
        // The root is the only view whose tag is cleared here.
        this.chartLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the only flag used; it just marks a pending pass until executeBindings
            // clears it.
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
        // Ids 3, 5 and 6 route to the three setters; any other id returns false.
        if (3 == variableId) {
            setStatisticsData((com.meldatro.apps.foodexpenseaccountbook.data.StatisticsData) variable);
        } else if (5 == variableId) {
            setHandler((app.expense.holder.StatisticsViewHolder) variable);
        } else if (6 == variableId) {
            setListener((app.ui.MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatisticsData(com.meldatro.apps.foodexpenseaccountbook.data.StatisticsData StatisticsData) {
        // Stores only; changing the data does not request a rebind, so the views keep whatever
        // text outside code gave them.
        this.statisticsData = StatisticsData;
    }

    public void setHandler(app.expense.holder.StatisticsViewHolder Handler) {
        this.handler = Handler;
    }

    public void setListener(app.ui.MainViewModel Listener) {
        this.listener = Listener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Writes no view; hasPendingBindings turns false once this runs.
            mDirtyFlags = 0;
        }
    }

}
