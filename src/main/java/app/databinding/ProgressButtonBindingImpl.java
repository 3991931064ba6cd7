/*
 * Binds the progress-and-retry row. Every view carries a binding tag, so no id map is needed, and
 * one click callback sends retry presses to the current BasicItemHolder. setPlaceholder and
 * setViewModel set dirty bits 0x1 and 0x2 and schedule a rebind. executeBindings reads and clears
 * mDirtyFlags under the lock, makes both views visible when bit 0x1 or 0x4 is pending, and
 * attaches the listener only when 0x4 is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.expense.generated.callback.OnClickListener;
import app.expense.holder.BasicItemHolder;
import model.BasicItem;

public class ProgressButtonBindingImpl extends ProgressButtonBinding implements OnClickListener.ClickHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every view is found through its binding tag.
        sViewsWithIds = null;
    }
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public ProgressButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: content at 0, progress at 1, retry button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public ProgressButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.progress.setTag(null);
        this.retryButton.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.expense.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone matches both masks in executeBindings, so the first pass shows
                // both views and attaches the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 maps to the placeholder item and 5 to the holder; other ids return false.
        boolean variableSet = true;
        if (3 == variableId) {
            setPlaceholder((BasicItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((BasicItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and notifies under BR.item without keeping the item, so only the visibility
     * step reacts to it.
     */
    public void setPlaceholder(@Nullable BasicItem Placeholder) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.item);
        super.requestRebind();
    }
    /**
     * Stores the holder that onClick reads when a click happens, and marks bit 0x2.
     */
    public void setViewModel(@Nullable BasicItemHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.holder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads mViewModel into a local once, so the null check and the call see the same holder; a
     * click with no holder is dropped.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BasicItemHolder viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onContentClick(callbackArg_0);
        }
    }

    @Override
    public void executeBindings() {
        // Taking and resetting the flags in one locked step keeps bits set by concurrent setters
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 covers the placeholder bit (0x1) and invalidateAll (0x4). Example: after only
        // setPlaceholder the flags are 0x1, so visibility is set but the listener is left
        // unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            this.progress.setVisibility(android.view.View.VISIBLE);
            this.retryButton.setVisibility(android.view.View.VISIBLE);
        }
        // Only a full invalidation reattaches the retry listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.retryButton.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholder
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag mapping end*/
}
