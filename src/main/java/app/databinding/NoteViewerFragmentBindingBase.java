/*
 * Holds the note viewer layout's views as final fields, plus the nullable view model and fragment
 * that the subclass assigns. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding and stores each remaining argument in its matching field, so callers
 * must pass views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar;
import com.meldatro.apps.foodexpenseaccountbook.ui.main.note.NoteViewerFragment;
import com.meldatro.apps.foodexpenseaccountbook.view.ScrollArrowView;
import app.ui.MainViewModel;

public abstract class NoteViewerFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout mRootLayout;

    @NonNull
    public final CoordinatorLayout mCoordinator;

    @NonNull
    public final ImageButton mBackButton;

    @NonNull
    public final ImageButton mMenuButton;

    @NonNull
    public final AppCompatImageButton mEditButton;

    @NonNull
    public final AppCompatImageButton mDeleteButton;

    /**
     * List the subclass ties mScrollArrow to on each wiring pass.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final ConstraintLayout mContentLayout;

    @NonNull
    public final ScrollArrowView mScrollArrow;

    @NonNull
    public final AppCompatImageButton mFabButton;

    @NonNull
    public final SwipeRefreshLayout mRefreshLayout;

    @NonNull
    public final CustomToolbar mToolbar;

    @NonNull
    public final TextView mTitleText;

    /**
     * Assigned through setVariable with id 6 and only stored.
     */
    @Nullable
    public MainViewModel mViewModel;

    /**
     * Read by the subclass's onClick at click time; clicks are ignored while it is null.
     */
    @Nullable
    public NoteViewerFragment mFragment;

    /**
     * No lookup or null check happens here; the subclass's casts decide which view lands in each
     * field.
     */
    public NoteViewerFragmentBindingBase(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RelativeLayout rootLayout,
            CoordinatorLayout coordinator,
            ImageButton backButton,
            ImageButton menuButton,
            AppCompatImageButton editButton,
            AppCompatImageButton deleteButton,
            RecyclerView recyclerView,
            ConstraintLayout contentLayout,
            ScrollArrowView scrollArrow,
            AppCompatImageButton fabButton,
            SwipeRefreshLayout refreshLayout,
            CustomToolbar toolbar,
            TextView titleText
    ) {
        // A local field count of 0 means ViewDataBinding registers no observable fields for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = rootLayout;
        this.mCoordinator = coordinator;
        this.mBackButton = backButton;
        this.mMenuButton = menuButton;
        this.mEditButton = editButton;
        this.mDeleteButton = deleteButton;
        this.mRecyclerView = recyclerView;
        this.mContentLayout = contentLayout;
        this.mScrollArrow = scrollArrow;
        this.mFabButton = fabButton;
        this.mRefreshLayout = refreshLayout;
        this.mToolbar = toolbar;
        this.mTitleText = titleText;
    }
}
