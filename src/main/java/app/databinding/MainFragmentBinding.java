/*
 * Binds a drawer-based main screen layout to a MainFragment. The constructor resolves views with
 * ViewDataBinding.mapBindings using the sViewsWithIds table and hands them to the superclass. It
 * then clears their tags and creates eleven click callbacks, each built with this binding as
 * handler and a number from 1 to 11. invalidateAll leaves only bit 4 set in mDirtyFlags and
 * schedules a pass; executeBindings then wires each callback to its button and ties the scroll
 * arrow to the category list. onClick switches on a callback's number and calls the matching
 * handler on whatever fragment mMainFragment holds at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.expense.generated.callback.OnClickListener;
import com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.foodexpenseaccountbook.custom.toolbar.CustomToolbar;
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainFragment;
import com.meldatro.apps.foodexpenseaccountbook.view.ScrollArrowView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import common.utils.BindingAdapters;
import app.ui.MainViewModel;

public class MainFragmentBinding extends AbstractMainFragmentBinding implements OnClickListener.ClickHandler {

    /**
     * Each entry maps a view id to its slot in the bindings array that mapBindings fills. The
     * slots listed here run from 13 to 30, which fits the 31 slots the constructor requests
     * (indices 0 to 30).
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit mask of pending work, read and cleared by executeBindings under this object's lock. Bit
     * 4 means listeners and the scroll arrow need wiring, and bit 1 is set by setFragment. It
     * starts at -1, so every bit is set until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    /**
     * View from slot 1 of the bindings array; the superclass receives no parameter for it, so this
     * class keeps its own reference and wires mCallback1 to it.
     */
    @NonNull
    public final ImageButton mNavButton;

    /**
     * The number given at construction, not the field name, decides which fragment handler onClick
     * calls. For example, bottomBar gets mCallback10, which ends in onClickGroupAdd.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296799, 13);
        sViewsWithIds.put(2131296432, 14);
        sViewsWithIds.put(2131296782, 15);
        sViewsWithIds.put(2131296360, 16);
        sViewsWithIds.put(2131296415, 17);
        sViewsWithIds.put(2131296933, 18);
        sViewsWithIds.put(2131296551, 19);
        sViewsWithIds.put(2131296550, 20);
        sViewsWithIds.put(2131296555, 21);
        sViewsWithIds.put(2131296652, 22);
        sViewsWithIds.put(2131296934, 23);
        sViewsWithIds.put(2131296340, 24);
        sViewsWithIds.put(2131296339, 25);
        sViewsWithIds.put(2131296334, 26);
        sViewsWithIds.put(2131296491, 27);
        sViewsWithIds.put(2131296553, 28);
        sViewsWithIds.put(2131296554, 29);
        sViewsWithIds.put(2131296552, 30);
    }

    /**
     * Maps views under root into a 31-slot array and delegates to the array constructor; the slot
     * count must cover the highest index used there, which is 30.
     */
    public MainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    public MainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the layout and sViewsWithIds, or the cast throws
        // ClassCastException. The 0 is the local field count, so no observable fields are tracked,
        // which matches onFieldChange.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[26], (LinearLayout) bindings[11], (AppCompatButton) bindings[25],
                (AppCompatImageView) bindings[24], (LinearLayout) bindings[6], (AppCompatButton) bindings[7],
                (AppBarLayout) bindings[16], (CollapsingToolbarLayout) bindings[17], (CoordinatorLayout) bindings[14],
                (DrawerLayout) bindings[0], (LinearLayout) bindings[27], (AppCompatButton) bindings[12],
                (AppCompatImageView) bindings[20], (LinearLayout) bindings[19], (KRecyclerView) bindings[30],
                (CustomToolbar) bindings[28], (TextView) bindings[29], (TextView) bindings[21],
                (TextView) bindings[22], (KRecyclerView) bindings[15], (ImageButton) bindings[3],
                (ConstraintLayout) bindings[13], (ScrollArrowView) bindings[10], (AppCompatButton) bindings[5],
                (ImageButton) bindings[4], (AppCompatButton) bindings[9], (AppCompatButton) bindings[8],
                (ImageButton) bindings[2], (CustomToolbar) bindings[18], (TextView) bindings[23]);

        // Clears the tags of the views that executeBindings later gives a listener or adapter,
        // leaving them null.
        this.bottomBar.setTag(null);
        this.navHeader.setTag(null);

        this.navButton.setTag(null);

        this.drawerLayout.setTag(null);

        this.filterButton.setTag(null);
        this.mNavButton = (ImageButton) bindings[1];
        this.mNavButton.setTag(null);

        this.prevButton.setTag(null);
        this.scrollArrow.setTag(null);
        this.addExpenseButton.setTag(null);

        this.settingsButton.setTag(null);

        this.incomeButton.setTag(null);

        this.expenseButton.setTag(null);

        menuButton.setTag(null);

        // Stores this binding as the root view's tag, which is how DataBindingUtil.getBinding
        // later finds it from the same root.
        setRootTag(root);

        // Creation order does not matter; only the number each listener carries decides its case
        // in onClick.
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback10 = new OnClickListener(this, 10);
        this.mCallback8 = new OnClickListener(this, 8);
        this.mCallback6 = new OnClickListener(this, 6);
        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback11 = new OnClickListener(this, 11);
        this.mCallback9 = new OnClickListener(this, 9);
        this.mCallback7 = new OnClickListener(this, 7);
        this.mCallback4 = new OnClickListener(this, 4);

        // Leaves only bit 4 set and schedules executeBindings, so the listeners are attached on
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((MainFragment) variableValue);
        } else if (6 == variableId) {
            setViewModel((MainViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigns the mask rather than ORing into it, so a pending bit 1 from setFragment is replaced;
     * executeBindings does not test bit 1.
     */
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

        // Views are wired only when bit 4 is present. A setFragment call alone (mask 1) runs this
        // pass with nothing to do, and it needs nothing because the callbacks read mMainFragment
        // at click time.
        if ((dirtyFlags & 4L) != 0L) {
            this.bottomBar.setOnClickListener(this.mCallback10);
            this.navHeader.setOnClickListener(this.mCallback6);
            this.navButton.setOnClickListener(this.mCallback7);
            this.filterButton.setOnClickListener(this.mCallback11);
            mNavButton.setOnClickListener(this.mCallback1);
            this.prevButton.setOnClickListener(this.mCallback3);
            // Ties scrollArrow to categoryList through BindingAdapters; like the listeners, this
            // is redone on every pass that carries bit 4.
            BindingAdapters.attachToRecyclerView(this.scrollArrow, this.categoryList);
            this.addExpenseButton.setOnClickListener(this.mCallback5);
            this.settingsButton.setOnClickListener(this.mCallback4);
            this.incomeButton.setOnClickListener(this.mCallback9);
            this.expenseButton.setOnClickListener(this.mCallback8);
            this.menuButton.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the click target, sets bit 1, notifies observers of the fragment property and
     * requests a rebind. Passing null turns every click into a no-op.
     */
    public void setFragment(@Nullable MainFragment fragment) {
        this.mMainFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.fragment);
        super.requestRebind();
    }

    /**
     * Only stores the view model; unlike setFragment, it sets no dirty bit, sends no notification
     * and requests no rebind.
     */
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.mMainViewModel = viewModel;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        MainFragment fragment;
        switch (sourceId) {
            case 1:
                fragment = this.mMainFragment;
                if (fragment != null) {
                    fragment.onClickMenu(callbackArg_0);
                }
                break;
            case 2:
                fragment = this.mMainFragment;
                if (fragment != null) {
                    fragment.onClickStatistics(callbackArg_0);
                }
                break;
            case 3:
                fragment = this.mMainFragment;
                if (fragment != null) {
                    fragment.onClickNoteOrderReset(callbackArg_0);
                }
                break;
            case 4:
                fragment = this.mMainFragment;
                if (fragment != null) {
                    fragment.onClickSetting(callbackArg_0);
                }
                break;
            case 5:
                fragment = this.mMainFragment;
                if (fragment != null) {
                    fragment.onClickSearch(callbackArg_0);
                }
                break;
            case 6:
                fragment = this.mMainFragment;
                if (fragment != null) {
                    fragment.onClickNoteAdd(callbackArg_0);
                }
                break;
            case 7:
                fragment = this.mMainFragment;
                if (fragment != null) {
                    fragment.onClickGroupInputConfirm(callbackArg_0);
                }
                break;
            case 8:
                fragment = this.mMainFragment;
                if (fragment != null) {
                    fragment.onClickSort(callbackArg_0);
                }
                break;
            case 9:
                fragment = this.mMainFragment;
                if (fragment != null) {
                    fragment.onClickShare(callbackArg_0);
                }
                break;
            case 10:
                fragment = this.mMainFragment;
                if (fragment != null) {
                    fragment.onClickGroupAdd(callbackArg_0);
                }
                break;
            case 11:
                fragment = this.mMainFragment;
                if (fragment != null) {
                    fragment.onClickRemoveAds(callbackArg_0);
                }
            default:
        }
    }
}
