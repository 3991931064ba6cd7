/*
 * Binds the backup screen layout. The constructor resolves seven views into a bindings array,
 * hands five of them to BackupActivityBindingBase and keeps the two text buttons itself. Each
 * button gets an OnClickListener that calls back into onClick with id 1 or 2, and onClick forwards
 * the click to the current BackupActivity if one is set. A dirty-flag word guarded by
 * synchronized(this) records what changed: invalidateAll and setActivity set bits and request a
 * rebind, and executeBindings clears the word and attaches the listeners only when the
 * full-invalidate bit 0x4 is set.
 */
package app.databinding;

import android.view.View;

import app.expense.generated.callback.OnClickListener;

public class ActivityBackupBinding extends BackupActivityBindingBase implements OnClickListener.ClickHandler {

    /**
     * Maps layout view ids to slots in the bindings array; mapBindings uses it to place the views
     * found by id at indexes 3 to 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131296933, 3);
        sViewsWithIds.put(2131296934, 4);
        sViewsWithIds.put(2131296813, 5);
        sViewsWithIds.put(2131296885, 6);
    }

    public final android.widget.TextView backupButton;
    public final android.widget.TextView restoreButton;
    public final android.view.View.OnClickListener restoreClickListener;
    public final android.view.View.OnClickListener backupClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind runs; setActivity adds bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityBackupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 7 covers index 0 for the root plus indexes 1 to 6.
        this (bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public ActivityBackupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Indexes 1 and 2 are not in sViewsWithIds, so mapBindings fills them from the views'
        // layout tags; setTag(null) clears those tags once the views are held in fields.
        this.backupButton = (android.widget.TextView) bindings[1];
        this.backupButton.setTag(null);
        this.restoreButton = (android.widget.TextView) bindings[2];
        this.restoreButton.setTag(null);
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Ids 2 and 1 must match the restore and backup cases in onClick.
        restoreClickListener = new OnClickListener(this, 2);
        backupClickListener = new OnClickListener(this, 1);
        // Makes the first executeBindings see bit 0x4, which is what wires both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks only this binding's own flags; any nonzero bit, whether from invalidateAll or
            // setActivity, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 1 or 6 returns false, telling the caller this layout has no such
        // variable.
        if (1 == variableId) {
            setActivity((com.meldatro.apps.foodexpenseaccountbook.ui.backup.BackupActivity) variable);
        } else if (6 == variableId) {
            setViewModel((app.ui.MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(com.meldatro.apps.foodexpenseaccountbook.ui.backup.BackupActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x1 does not match the 0x4 test in executeBindings, so the rebind requested here
            // changes no view; the new activity still takes effect because onClick reads the field
            // at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.activity);
        super.requestRebind();
    }

    public void setViewModel(app.ui.MainViewModel ViewModel) {
        // Stores only, with no dirty bit and no rebind, because no view reads the view model.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local field id reports no change, which matches the zero local fields passed to
        // the base constructor.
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
            // Copies and clears the flags under the lock, so flags set by another thread during
            // binding are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 0x4, so both listeners are set; after
        // setActivity alone they are 0x1, and 0x1 & 0x4 is 0, so nothing is re-set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backupButton.setOnClickListener(backupClickListener);
            this.restoreButton.setOnClickListener(restoreClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // callbackArg_0
                android.view.View callbackArg_0_1 = callbackArg_0;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.backup.BackupActivity activity = this.activity;


                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // A click before setActivity, or after the activity is set to null, does nothing.
                if (activityJavaLangObjectNull) {


                    activity.onClickBackupGoogleSignCheck(callbackArg_0_1);
                }
                break;
            }
            // Id 2 belongs to restoreClickListener, which executeBindings attaches to
            // restoreButton.
            case 2: {
                // localize variables for thread safety
                // callbackArg_0
                android.view.View callbackArg_0_1 = callbackArg_0;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.foodexpenseaccountbook.ui.backup.BackupActivity activity = this.activity;


                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onClickRestoreGoogleSignCheck(callbackArg_0_1);
                }
                break;
            }
        }
    }
}
