/*
 * Binds a group row by resolving its views, creating four click callbacks numbered 1 to 4, and
 * attaching them to the content area and the edit, delete and share buttons. Setting the view
 * model through setVariable or setViewModel records a dirty bit and schedules a rebind. Later,
 * onClick reads the current mViewModel and routes each callback number to the matching
 * GroupViewHolder method. Setters, invalidateAll and executeBindings share mDirtyFlags and touch
 * it under the object's lock. Constructor order matters: super assigns the view fields, callbacks
 * are created, and only then does invalidateAll request the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.expense.generated.callback.OnClickListener;
import app.expense.holder.GroupViewHolder;
import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo;

public class GroupItemBindingImpl extends GroupItemBinding implements OnClickListener.ClickHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids that have no binding expression to their slot in the array that
        // mapBindings fills. Slots 0 to 3 are the tagged views, which are found without this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296886, 4);
        sViewsWithIds.put(2131296429, 5);
        sViewsWithIds.put(2131296551, 6);
        sViewsWithIds.put(2131296550, 7);
        sViewsWithIds.put(2131296555, 8);
        sViewsWithIds.put(2131296652, 9);
        sViewsWithIds.put(2131296653, 10);
    }
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback wraps this object with a fixed source id, so onClick can tell which view was
     * pressed: 1 content, 2 edit, 3 delete, 4 share.
     */
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback1;

    public GroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: four tagged views plus seven located by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    /**
     * Casts each filled slot to its view type and passes it to the base constructor. The index
     * order must match the layout and sViewsWithIds, or a cast fails.
     */
    public GroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.content.setTag(null);
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.expense.generated.callback.OnClickListener(this, 2);
        mCallback3 = new app.expense.generated.callback.OnClickListener(this, 3);
        mCallback4 = new app.expense.generated.callback.OnClickListener(this, 4);
        mCallback1 = new app.expense.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending flags with bit 0x4 alone, the only bit that makes executeBindings
        // attach listeners.
        synchronized(this) {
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
        // Dispatches by variable id: 3 is the group info and 5 is the view model. Any other id
        // returns false, so the caller knows this layout does not use it.
        boolean variableSet = true;
        if (3 == variableId) {
            setGroupInfo((GroupInfo) variable);
        }
        else if (5 == variableId) {
            setViewModel((GroupViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the record; neither onClick nor executeBindings reads it.
     */
    public void setGroupInfo(@Nullable GroupInfo GroupInfo) {
        this.mGroupInfo = GroupInfo;
    }

    /**
     * onClick reads mViewModel when a click happens, so a new holder serves the next click even
     * though executeBindings tests no branch on bit 0x2.
     */
    public void setViewModel(@Nullable GroupViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified under the BR.holder id.
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.holder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before the null check, so the check and the
        // call use the same holder. A click while no holder is set does nothing.
        switch(sourceId) {
            // Content area: hands the click to onGroupSelected.
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.expense.holder.GroupViewHolder viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGroupSelected(callbackArg_0);
                }
                break;
            }
            // Edit button opens the edit dialog through the holder.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.expense.holder.GroupViewHolder viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showEditDialog(callbackArg_0);
                }
                break;
            }
            // Delete button opens the delete dialog through the holder.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.expense.holder.GroupViewHolder viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showDeleteDialog(callbackArg_0);
                }
                break;
            }
            // Share button goes to onShareClicked.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.expense.holder.GroupViewHolder viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShareClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one locked step. A setter that runs meanwhile sets bits
        // for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x4 is present. Example: after construction the
        // flags are 0x4, so the first pass wires all four views. A pass started only by
        // setViewModel sees 0x2 and attaches nothing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.editButton.setOnClickListener(mCallback2);
            this.shareButton.setOnClickListener(mCallback4);
            this.deleteButton.setOnClickListener(mCallback3);
            this.content.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag mapping end*/
}
