/*
 * Holds the note input layout's views as final fields, plus the nullable fragment and view model
 * references a subclass assigns. The constructor passes the binding component, root and local
 * field count to ViewDataBinding and stores each view argument in its matching field. It looks
 * nothing up itself, so a subclass must pass the views in the exact parameter order.
 */
package app.databinding;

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
import app.ui.MainViewModel;

public abstract class NoteInputFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout mLayoutRoot;

    /**
     * Click target read by the subclass's onClick on every click; null until setFragment runs, and
     * clicks are dropped while it is null.
     */
    @Nullable
    public NoteInputFragment mFragment;

    @NonNull
    public final AppBarLayout mAppBar;

    @NonNull
    public final CollapsingToolbarLayout mCollapsingToolbar;

    @NonNull
    public final CoordinatorLayout mCoordinator;

    @NonNull
    public final TextInputEditText mTitleInput;

    @NonNull
    public final TextInputLayout mTitleLayout;

    @NonNull
    public final CommaSeparatedEditText mAmountInput;

    @NonNull
    public final LinearLayout mCategoryContainer;

    @NonNull
    public final TextInputLayout mDateLayout;

    @NonNull
    public final TextInputLayout mTimeLayout;

    @NonNull
    public final MaterialAutoCompleteTextView mCategoryDropdown;

    @NonNull
    public final TextInputEditText mMemoInput;

    @NonNull
    public final TextInputLayout mMemoLayout;

    /**
     * Wired by the subclass to callback 4, which calls saveNote on the fragment.
     */
    @NonNull
    public final AppCompatImageButton mSaveButton;

    @NonNull
    public final TextView mDateText;

    @NonNull
    public final RelativeLayout mDateContainer;

    /**
     * Wired to callback 1, which calls showNumberPicker.
     */
    @NonNull
    public final AppCompatTextView mDateAction;

    @NonNull
    public final TextView mTimeText;

    @NonNull
    public final RelativeLayout mTimeContainer;

    /**
     * Wired to callback 2, which calls showDatePicker.
     */
    @NonNull
    public final AppCompatTextView mTimeAction;

    /**
     * Filled from slot 0, the layout's root view in the subclass's mapping.
     */
    @NonNull
    public final ConstraintLayout mScrollContent;

    /**
     * Attached to mScrollView on each wiring pass so the arrow follows that view's scrolling.
     */
    @NonNull
    public final ScrollArrowView mScrollArrow;

    @NonNull
    public final NestedScrollView mScrollView;

    @NonNull
    public final LinearLayout mExtraContainer;

    @NonNull
    public final RelativeLayout mHeaderContainer;

    @NonNull
    public final AppCompatTextView mHeaderAction;

    @NonNull
    public final CustomToolbar mToolbar;

    @NonNull
    public final TextView mTitleText;

    /**
     * Set through setVariable with id 6 and only stored.
     */
    @Nullable
    public MainViewModel mViewModel;

    public NoteInputFragmentBindingBase(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RelativeLayout layoutRoot,
            AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar,
            CoordinatorLayout coordinator,
            TextInputEditText titleInput,
            TextInputLayout titleLayout,
            CommaSeparatedEditText amountInput,
            LinearLayout categoryContainer,
            TextInputLayout dateLayout,
            TextInputLayout timeLayout,
            MaterialAutoCompleteTextView categoryDropdown,
            TextInputEditText memoInput,
            TextInputLayout memoLayout,
            AppCompatImageButton saveButton,
            TextView dateText,
            RelativeLayout dateContainer,
            AppCompatTextView dateAction,
            TextView timeText,
            RelativeLayout timeContainer,
            AppCompatTextView timeAction,
            ConstraintLayout scrollContent,
            ScrollArrowView scrollArrow,
            NestedScrollView scrollView,
            LinearLayout extraContainer,
            RelativeLayout headerContainer,
            AppCompatTextView headerAction,
            CustomToolbar toolbar,
            TextView titleText
    ) {
        // The subclass passes 0 for the local field count, so ViewDataBinding tracks no observable
        // fields for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.mLayoutRoot = layoutRoot;
        this.mAppBar = appBar;
        this.mCollapsingToolbar = collapsingToolbar;
        this.mCoordinator = coordinator;
        this.mTitleInput = titleInput;
        this.mTitleLayout = titleLayout;
        this.mAmountInput = amountInput;
        this.mCategoryContainer = categoryContainer;
        this.mDateLayout = dateLayout;
        this.mTimeLayout = timeLayout;
        this.mCategoryDropdown = categoryDropdown;
        this.mMemoInput = memoInput;
        this.mMemoLayout = memoLayout;
        this.mSaveButton = saveButton;
        this.mDateText = dateText;
        this.mDateContainer = dateContainer;
        this.mDateAction = dateAction;
        this.mTimeText = timeText;
        this.mTimeContainer = timeContainer;
        this.mTimeAction = timeAction;
        this.mScrollContent = scrollContent;
        this.mScrollArrow = scrollArrow;
        this.mScrollView = scrollView;
        this.mExtraContainer = extraContainer;
        this.mHeaderContainer = headerContainer;
        this.mHeaderAction = headerAction;
        this.mToolbar = toolbar;
        this.mTitleText = titleText;
    }
}
