/*
 * Binds the main screen layout by resolving the root, the toolbar and the fragment container and
 * handing them to MainActivityBindingBase. No view depends on a variable, so the activity and view
 * model setters only store their arguments, and executeBindings only clears the dirty flags that
 * invalidateAll set.
 */
package app.databinding;

import android.view.View;

public class ActivityMainBinding extends MainActivityBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131296933, 1);
        sViewsWithIds.put(2131296698, 2);
    }

    public long mDirtyFlags = -1L;

    public ActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3 gives index 0 to the root and indexes 1 and 2 to the ids in sViewsWithIds.
        this (bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only flag ever set here; it just keeps hasPendingBindings true until
            // the next executeBindings.
            mDirtyFlags = 0x4L;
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
        // Any id other than 1 or 6 returns false.
        if (1 == variableId) {
            setActivity((com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity) variable);
        } else if (6 == variableId) {
            setViewModel((app.ui.MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity Activity) {
        // Stores only, with no dirty bit or rebind, because no binding expression reads the
        // activity.
        this.activity = Activity;
    }

    public void setViewModel(app.ui.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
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
            // Clears the flags without touching any view, so hasPendingBindings turns false after
            // the first pass.
            mDirtyFlags = 0;
        }
    }

}
