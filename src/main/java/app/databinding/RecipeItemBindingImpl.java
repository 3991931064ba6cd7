/*
 * Binds a SummaryItem to a row. The icon and text colors come from resource ids on the item, the
 * padding from a four-entry dp list, and the texts directly. setItem stores the item, sets bit 0x1
 * and schedules a rebind. Under the lock, executeBindings takes and clears mDirtyFlags; when bit
 * 0x1 or 0x2 is set, it resolves the drawable, colors and pixel paddings and then applies them
 * all. Because the constructor calls invalidateAll last, a first pass runs even before an item is
 * set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.utils.AppPrefs;
import model.SummaryItem;

public class RecipeItemBindingImpl extends RecipeItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because all four views carry binding tags.
        sViewsWithIds = null;
    }

    public RecipeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: row 0, icon 1, secondary text 2, primary text 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public RecipeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.row.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still matches the 0x3 mask, so a pass with no item set binds the
                // defaults.
                mDirtyFlags = 0x2L;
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
        // Only id 3 is accepted; other ids return false.
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((SummaryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks bit 0x1, notifies under BR.item and schedules a rebind.
     */
    public void setItem(@Nullable SummaryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.meldatro.apps.foodexpenseaccountbook.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and resets the flags together under the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPrimary = null;
        int itemPrimaryTextColor = 0;
        // mItem is read once, so the whole pass works from one snapshot even if setItem runs
        // meanwhile.
        SummaryItem item = mItem;
        java.lang.String itemSecondary = null;
        android.graphics.drawable.Drawable itemIconDrawable = null;
        int itemSecondaryTextColor = 0;
        int itemSecondaryTextColorRawIntValId = 0;
        java.lang.Integer itemPaddingTop = null;
        java.lang.Integer itemPaddingEnd = null;
        java.lang.Integer itemPaddingBottom = null;
        int itemIconRawIntValId = 0;
        java.util.List<java.lang.Integer> itemPadding = null;
        int itemPrimaryTextColorRawIntValId = 0;
        int itemPaddingTopPx = 0;
        int itemPaddingEndPx = 0;
        int itemPaddingBottomPx = 0;
        java.lang.Integer itemPaddingStart = null;
        int itemPaddingStartPx = 0;

        // Mask 0x3 covers item changes and full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the ids stay 0, the strings stay null and itemPadding stays
                // null, so all four paddings end up as dpToPx of 0.
                if (item != null) {
                    // read item.getIcon()
                    itemIconRawIntValId = item.getIcon();
                    // read item.getPadding()
                    itemPadding = item.getPadding();
                    // read item.getSecondaryText()
                    itemSecondary = item.getSecondaryText();
                    // read item.getSecondaryTextColor()
                    itemSecondaryTextColorRawIntValId = item.getSecondaryTextColor();
                    // read item.getPrimaryTextColor()
                    itemPrimaryTextColorRawIntValId = item.getPrimaryTextColor();
                    // read item.getPrimaryText()
                    itemPrimary = item.getPrimaryText();
                }


                // The drawable and both colors are looked up in the root view's context from the
                // ids read above; with a null item these lookups receive id 0.
                itemIconDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), itemIconRawIntValId);
                itemSecondaryTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), itemSecondaryTextColorRawIntValId);
                itemPrimaryTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), itemPrimaryTextColorRawIntValId);
            // The list is read by position, so a non-null list needs at least four entries; any
            // null entry unboxes to 0 below.
            if (itemPadding != null) {
                // read itemPadding[1]
                itemPaddingTop = itemPadding.get(1);
                // read itemPadding[2]
                itemPaddingEnd = itemPadding.get(2);
                // read itemPadding[3]
                itemPaddingBottom = itemPadding.get(3);
                // read itemPadding[0]
                itemPaddingStart = itemPadding.get(0);
            }
        // Each dp value becomes pixels through AppPrefs.dpToPx with the root context. Example: a
        // padding list of 8, 4, 8, 4 yields start 8, top 4, end 8 and bottom 4 dp before
        // conversion.
        itemPaddingTopPx = AppPrefs.dpToPx(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(itemPaddingTop));
        itemPaddingEndPx = AppPrefs.dpToPx(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(itemPaddingEnd));
        itemPaddingBottomPx = AppPrefs.dpToPx(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(itemPaddingBottom));
        itemPaddingStartPx = AppPrefs.dpToPx(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(itemPaddingStart));
        }
        // Same mask as the computing block, so every value computed there is applied here
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, itemIconDrawable);
            // Index 0 feeds the start padding, 1 the top, 2 the end and 3 the bottom.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.row, itemPaddingStartPx);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.row, itemPaddingTopPx);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.row, itemPaddingEndPx);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.row, itemPaddingBottomPx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, itemPrimary);
            // setTextColor takes the resolved color int, not the resource id.
            this.primaryText.setTextColor(itemPrimaryTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemSecondary);
            this.secondaryText.setTextColor(itemSecondaryTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
