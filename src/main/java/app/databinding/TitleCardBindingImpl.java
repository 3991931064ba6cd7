/*
 * Resolves the title card views: content is the tagged root in slot 0, and card and root are found
 * by id. setVariable accepts a title (id 3) and a TitleCardCallback (id 5). The title is kept in
 * mTitle and the callback is accepted without being stored. executeBindings only clears the flags,
 * so neither value reaches a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleCardBindingImpl extends TitleCardBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps two view ids to slots 1 (card) and 2 (root layout).
        sViewsWithIds.put(2131296336, 1);
        sViewsWithIds.put(2131296335, 2);
    }

    public TitleCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in total.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public TitleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the first-pass flag; bits 0x1 and 0x2 are listed for title and
                // callback.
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
        // Unknown ids return false.
        boolean variableSet = true;
        if (3 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setCallback((app.expense.holder.TitleCardCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }
    /**
     * The argument is not stored, so passing a callback leaves this binding unchanged.
     */
    public void setCallback(@Nullable app.expense.holder.TitleCardCallback Callback) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
        flag mapping end*/
}
