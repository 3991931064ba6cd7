/*
 * Binds the web view screen. It resolves seven view slots, hands all seven to
 * AbstractWebViewBinding and routes taps on the close button to the activity variable.
 * mDirtyFlags, guarded by synchronized(this), uses 0x4 for the initial bind and 0x1 for a new
 * activity. executeBindings clears the flags and attaches the close listener only when 0x4 was
 * set, and the view model is stored but never bound.
 */
package app.databinding;

import android.view.View;

import app.expense.generated.callback.OnClickListener;

public class WebViewActivityBinding extends AbstractWebViewBinding implements OnClickListener.ClickHandler {
    /**
     * Slots 2 to 6 are found by id. Slot 1, the close button, is tagged, and slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296937, 2);
        sViewsWithIds.put(2131296933, 3);
        sViewsWithIds.put(2131296934, 4);
        sViewsWithIds.put(2131296603, 5);
        sViewsWithIds.put(2131296969, 6);
    }
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener closeClickListener;

    public WebViewActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 must exceed the highest slot read below, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public WebViewActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.webkit.WebView) bindings[6]
            );
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        // Must run before invalidateAll(), which schedules a pass that uses the views.
        setRootTag(root);
        // listeners
        closeClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the one-time bit that attaches the close listener in executeBindings().
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setActivity((com.meldatro.apps.foodexpenseaccountbook.ui.webview.WebViewActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((webview.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.meldatro.apps.foodexpenseaccountbook.ui.webview.WebViewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings(); onClick reads mActivity at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.activity);
        super.requestRebind();
    }
    /**
     * Stores the view model only, with no dirty bit or rebind, and nothing here reads it.
     */
    public void setViewModel(webview.WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // activity != null
        boolean hasActivity = false;
        // activity
        com.meldatro.apps.foodexpenseaccountbook.ui.webview.WebViewActivity activity = mActivity;



        hasActivity = (activity) != (null);
        if (hasActivity) {




            activity.onClickClose(view);
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
        }
    }
}
