/*
 * Binds the note viewer layout to a NoteViewerFragment. Views are mapped into a 13-slot array and
 * all passed to NoteViewerFragmentBindingBase, and five numbered click callbacks are created. On
 * the pass invalidateAll triggers, executeBindings wires the callbacks to the back, menu, edit,
 * delete and floating buttons and ties the scroll arrow to the list. All five callbacks end in the
 * same fragment method, onClick(View), which receives only the tapped view to tell the buttons
 * apart.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar;
import com.meldatro.apps.foodexpenseaccountbook.ui.main.note.NoteViewerFragment;
import com.meldatro.apps.foodexpenseaccountbook.view.ScrollArrowView;
import common.utils.BindingAdapters;
import app.ui.MainViewModel;

public class NoteViewerFragmentBinding extends NoteViewerFragmentBindingBase implements app.expense.generated.callback.OnClickListener.ClickHandler {

    /**
     * Maps view ids to slots 7 to 12 of the bindings array. Slots 0 to 6 are not listed; they hold
     * the seven views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296432, 7);
        sViewsWithIds.put(2131296891, 8);
        sViewsWithIds.put(2131296782, 9);
        sViewsWithIds.put(2131296933, 10);
        sViewsWithIds.put(2131296934, 11);
        sViewsWithIds.put(2131296334, 12);
    }

    /**
     * Starts at -1, is set to 4 by invalidateAll, and gains bit 1 from setFragment;
     * executeBindings acts on bit 4 only.
     */
    public long mDirtyFlags = -1L;

    /**
     * Declaration order differs from the numbers: mDeleteButton gets mCallback1 and mBackButton
     * mCallback3, yet all five reach the same fragment method.
     */
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    /**
     * Requests 13 slots, matching the highest index 12 cast in the array constructor.
     */
    public NoteViewerFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    public NoteViewerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indices must line up with the base parameters and the layout; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[12],
                (CoordinatorLayout) bindings[7],
                (ImageButton)bindings[3],
                (ImageButton) bindings[4],
                (AppCompatImageButton) bindings[2],
                (AppCompatImageButton) bindings[1],
                (RecyclerView) bindings[9],
                (ConstraintLayout) bindings[0],
                (ScrollArrowView) bindings[6],
                (AppCompatImageButton) bindings[5],
                (SwipeRefreshLayout) bindings[8],
                (CustomToolbar) bindings[10],
                (TextView) bindings[11]
        );

        this.mBackButton.setTag(null);
        this.mMenuButton.setTag(null);
        this.mEditButton.setTag(null);
        this.mDeleteButton.setTag(null);
        this.mContentLayout.setTag(null);
        this.mScrollArrow.setTag(null);
        this.mFabButton.setTag(null);
        // Marks the root with this binding so it can be retrieved from that view later.
        setRootTag(root);

        this.mCallback4 = new app.expense.generated.callback.OnClickListener(this, 4);
        this.mCallback5 = new app.expense.generated.callback.OnClickListener(this, 5);
        this.mCallback3 = new app.expense.generated.callback.OnClickListener(this, 3);
        this.mCallback1 = new app.expense.generated.callback.OnClickListener(this, 1);
        this.mCallback2 = new app.expense.generated.callback.OnClickListener(this, 2);

        // Sets only bit 4 and schedules the first wiring pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((NoteViewerFragment) variableValue);
        } else if (6 == variableId) {
            setViewModel((MainViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // With bit 4, each button gets its callback; with only bit 1 from setFragment nothing
        // runs, since callbacks read mFragment at click time.
        if ((dirtyFlags & 4L) != 0L) {
            this.mBackButton.setOnClickListener(this.mCallback3);
            this.mMenuButton.setOnClickListener(this.mCallback4);
            this.mEditButton.setOnClickListener(this.mCallback2);
            this.mDeleteButton.setOnClickListener(this.mCallback1);
            // Ties mScrollArrow to mRecyclerView, the list in slot 9, on every wiring pass.
            BindingAdapters.attachToRecyclerView(this.mScrollArrow, this.mRecyclerView);
            this.mFabButton.setOnClickListener(this.mCallback5);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the click target, sets bit 1, notifies the fragment property and requests a rebind;
     * null makes clicks no-ops.
     */
    public void setFragment(@Nullable NoteViewerFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.fragment);
        super.requestRebind();
    }

    /**
     * Only stores the view model; no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                NoteViewerFragment noteViewerFragment = this.mFragment;
                if (noteViewerFragment != null) {
                    noteViewerFragment.onClick(callbackArg_0);
                }
                break;
            case 2:
                noteViewerFragment = this.mFragment;
                if (noteViewerFragment != null) {
                    noteViewerFragment.onClick(callbackArg_0);
                }
                break;
            case 3:
                noteViewerFragment = this.mFragment;
                if (noteViewerFragment != null) {
                    noteViewerFragment.onClick(callbackArg_0);
                }
                break;
            case 4:
                noteViewerFragment = this.mFragment;
                if (noteViewerFragment != null) {
                    noteViewerFragment.onClick(callbackArg_0);
                }
                break;
            case 5:
                noteViewerFragment = this.mFragment;
                if (noteViewerFragment != null) {
                    noteViewerFragment.onClick(callbackArg_0);
                }
                break;
            default:
                break;
        }
    }
}
