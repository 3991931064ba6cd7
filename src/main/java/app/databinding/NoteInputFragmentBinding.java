/*
 * Binds the note input layout to a NoteInputFragment. The constructor maps views into a 29-slot
 * array, passes 28 of them to NoteInputFragmentBindingBase, keeps slot 3 as mSaveContainer and
 * builds four numbered click callbacks. The pass that invalidateAll triggers wires those callbacks
 * to the save container, save button, date action and time action, and ties the scroll arrow to
 * the scroll view. onClick forwards each click by its number to the fragment stored through
 * setFragment and ignores clicks while none is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar;
import com.meldatro.apps.foodexpenseaccountbook.ui.main.note.NoteInputFragment;
import com.meldatro.apps.foodexpenseaccountbook.view.ScrollArrowView;
import com.fauji.commaseparated.widget.CommaSeparatedEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import common.utils.BindingAdapters;
import app.ui.MainViewModel;

public class NoteInputFragmentBinding extends NoteInputFragmentBindingBase implements app.expense.generated.callback.OnClickListener.ClickHandler {

    /**
     * Maps view ids to slots 6 through 28 of the bindings array. Slots 0 to 5 are not listed here;
     * they hold the six views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296432, 6);
        sViewsWithIds.put(2131296813, 7);
        sViewsWithIds.put(2131296886, 8);
        sViewsWithIds.put(2131296930, 9);
        sViewsWithIds.put(2131296931, 10);
        sViewsWithIds.put(2131296551, 11);
        sViewsWithIds.put(2131296555, 12);
        sViewsWithIds.put(2131296691, 13);
        sViewsWithIds.put(2131296690, 14);
        sViewsWithIds.put(2131296465, 15);
        sViewsWithIds.put(2131296464, 16);
        sViewsWithIds.put(2131296533, 17);
        sViewsWithIds.put(2131296534, 18);
        sViewsWithIds.put(2131296532, 19);
        sViewsWithIds.put(2131296761, 20);
        sViewsWithIds.put(2131296760, 21);
        sViewsWithIds.put(2131296788, 22);
        sViewsWithIds.put(2131296787, 23);
        sViewsWithIds.put(2131296360, 24);
        sViewsWithIds.put(2131296415, 25);
        sViewsWithIds.put(2131296933, 26);
        sViewsWithIds.put(2131296934, 27);
        sViewsWithIds.put(2131296334, 28);
    }

    /**
     * Pending-work mask: -1 until invalidateAll sets it to 4. Bit 4 triggers wiring in
     * executeBindings, and setFragment adds bit 1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 3 view, held here because the base constructor has no parameter for it; taps on it
     * reach clearForm through mCallback3.
     */
    @NonNull
    public final LinearLayout mSaveContainer;

    /**
     * Numbered 1 to 4 at construction; onClick uses that number, not the field name, to pick the
     * fragment method.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;

    /**
     * Requests 29 slots, so indices 0 to 28 used by the array constructor are all filled or null.
     */
    public NoteInputFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    public NoteInputFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the base constructor's parameter list, and each index must
        // match the layout. Swapping two casts would store the wrong view or throw
        // ClassCastException.
        super(
                bindingComponent, root, 0,
                (RelativeLayout) bindings[28],
                (AppBarLayout) bindings[24],
                (CollapsingToolbarLayout) bindings[25],
                (CoordinatorLayout) bindings[6],
                (TextInputEditText) bindings[16],
                (TextInputLayout) bindings[15],
                (CommaSeparatedEditText) bindings[19],
                (LinearLayout) bindings[17],
                (TextInputLayout) bindings[18],
                (TextInputLayout) bindings[11],
                (MaterialAutoCompleteTextView) bindings[12],
                (TextInputEditText) bindings[14],
                (TextInputLayout) bindings[13],
                (AppCompatImageButton) bindings[4],
                (TextView) bindings[21],
                (RelativeLayout) bindings[20],
                (AppCompatTextView) bindings[1],
                (TextView) bindings[23],
                (RelativeLayout) bindings[22],
                (AppCompatTextView) bindings[2],
                (ConstraintLayout) bindings[0],
                (ScrollArrowView) bindings[5],
                (NestedScrollView) bindings[7],
                (LinearLayout) bindings[8],
                (RelativeLayout) bindings[9],
                (AppCompatTextView) bindings[10],
                (CustomToolbar) bindings[26],
                (TextView) bindings[27]
        );

        mSaveContainer = (LinearLayout) bindings[3];
        mSaveContainer.setTag(null);
        mSaveButton.setTag(null);
        mDateAction.setTag(null);
        mTimeAction.setTag(null);
        mScrollContent.setTag(null);
        mScrollArrow.setTag(null);
        // Tags the root with this binding so it can later be looked up from the root view.
        setRootTag(root);

        mCallback1 = new app.expense.generated.callback.OnClickListener(this, 1);
        mCallback3 = new app.expense.generated.callback.OnClickListener(this, 3);
        mCallback2 = new app.expense.generated.callback.OnClickListener(this, 2);
        mCallback4 = new app.expense.generated.callback.OnClickListener(this, 4);

        // Sets the mask to 4 and schedules the first pass that wires the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((NoteInputFragment) variableValue);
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

        // Wiring happens only with bit 4. The pairing is easy to misread: mDateAction gets
        // mCallback1, which calls showNumberPicker, and mTimeAction gets mCallback2, which calls
        // showDatePicker.
        if ((dirtyFlags & 4L) != 0L) {
            mSaveContainer.setOnClickListener(mCallback3);
            mSaveButton.setOnClickListener(mCallback4);
            mDateAction.setOnClickListener(mCallback1);
            mTimeAction.setOnClickListener(mCallback2);
            // Uses the nested-scroll variant of the adapter because this screen's content scrolls
            // inside mScrollView rather than a list.
            BindingAdapters.attachToNestedScrollView(mScrollArrow, mScrollView);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the click target, sets bit 1, notifies the fragment property and requests a rebind;
     * with null, every click is ignored.
     */
    public void setFragment(@Nullable NoteInputFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.fragment);
        super.requestRebind();
    }

    /**
     * Stores the view model only, with no dirty bit and no rebind.
     */
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                // 날짜 클릭 시 바인딩 프래그먼트로 전달
                NoteInputFragment noteInputFragment = this.mFragment;
                if (noteInputFragment != null) {
                    noteInputFragment.showNumberPicker(callbackArg_0);
                }
                break;
            case 2:
                // 시간 클릭 시 바인딩 프래그먼트로 전달
                noteInputFragment = this.mFragment;
                if (noteInputFragment != null) {
                    noteInputFragment.showDatePicker(callbackArg_0);
                }
                break;
            case 3:
                // 저장 영역 클릭 시 바인딩 프래그먼트로 전달
                noteInputFragment = this.mFragment;
                if (noteInputFragment != null) {
                    noteInputFragment.clearForm(callbackArg_0);
                }
                break;
            case 4:
                // 저장 버튼 클릭 시 바인딩 프래그먼트로 전달
                noteInputFragment = this.mFragment;
                if (noteInputFragment != null) {
                    noteInputFragment.saveNote(callbackArg_0);
                }
                break;
            default:
                break;
        }
    }
}
