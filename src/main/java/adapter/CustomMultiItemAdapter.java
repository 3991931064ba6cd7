/*
 * Backs a RecyclerView with a mutable list of AdapterItem rows, falling back to a single
 * placeholder row when that list is empty. The count, the view type and the binding callbacks all
 * ask showsPlaceholder first, so they stay consistent: either one TYPE_PLACEHOLDER row bound with
 * the placeholder object, or one row per item bound with that item's data. Holders come from
 * createItemViewHolder through onCreateViewHolder. The Glide requests, drag listener and
 * ItemTouchHelper are only stored and returned here. The swipe, move and selection hooks do
 * nothing unless overridden.
 */
package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import app.expense.holder.ItemViewHolder;
import base.BaseViewHolder;
import listener.DragStartListener;

/**
 * A list of rows of several view types: each row is an item with its view type, bound by the
 * holder that createItemViewHolder makes for that type. When the list is empty and the
 * placeholder is visible, one placeholder row shows the placeholder data (the list's empty text).
 */
public abstract class CustomMultiItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned by getItemViewType for the placeholder row, so an item whose viewType is also -1
     * could not be told apart from it.
     */
    public static final int TYPE_PLACEHOLDER = -1;

    /** A row: its data and its view type. */
    public static final class AdapterItem {
        public final Object data;
        public final int viewType;

        public AdapterItem(Object data, int viewType) {
            this.data = data;
            this.viewType = viewType;
        }

        /**
         * of() only calls the AdapterItem constructor with the same two values.
         */
        public static final class Companion {
            public static AdapterItem of(Object data, int viewType) {
                return new AdapterItem(data, viewType);
            }
        }
    }

    /**
     * The live row list that getItems hands out directly. Edits made through it reach the screen
     * only after refresh or a notify call.
     */
    private final List<AdapterItem> items = new ArrayList<>();
    private RequestManager glideRequests;
    private DragStartListener dragListener;
    private ItemTouchHelper itemTouchHelper;
    private Object placeholder;
    /**
     * Starts true, so a placeholder that has been set shows as soon as the list is empty.
     */
    private boolean placeholderVisible = true;
    private boolean refreshing;

    public List<AdapterItem> getItems() {
        return items;
    }

    public void setGlideRequests(RequestManager glideRequests) {
        this.glideRequests = glideRequests;
    }

    public RequestManager getGlideRequests() {
        return glideRequests;
    }

    public DragStartListener getDragListener() {
        return dragListener;
    }

    public void setOnDragStartListener(DragStartListener dragListener) {
        this.dragListener = dragListener;
    }

    public ItemTouchHelper getItemTouchHelper() {
        return itemTouchHelper;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public void setPlaceholder(Object placeholder) {
        this.placeholder = placeholder;
    }

    public void setPlaceholderVisible(boolean visible) {
        placeholderVisible = visible;
    }

    /**
     * Example: no items, visible true and a placeholder set gives one row of type -1 bound with
     * the placeholder. Adding any item switches back to one row per item, and so does clearing the
     * placeholder to null.
     */
    private boolean showsPlaceholder() {
        return items.isEmpty() && placeholderVisible && placeholder != null;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /** Redraws every row and ends the refresh. */
    public void refresh() {
        notifyDataSetChanged();
        refreshing = false;
    }

    /** The adapter shows one page: the whole list. */
    public int currentPage() {
        return 0;
    }

    public void remove(BaseViewHolder holder, int position) {
        // Positions outside the list are ignored, so a stale position cannot throw.
        if (position >= 0 && position < items.size()) {
            // The row leaves the list before notifyItemRemoved, so the count that RecyclerView
            // reads afterwards already matches.
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void refreshItem(BaseViewHolder holder, int position) {
        notifyItemChanged(position);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Returns an ItemViewHolder for any viewType unless a subclass overrides this.
        return ItemViewHolder.Factory.create(parent);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The cast holds because every holder comes from createItemViewHolder, whose return type is
     * BaseViewHolder. In placeholder mode the placeholder object is bound instead of an item's
     * data.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(showsPlaceholder() ? placeholder : items.get(position).data);
    }

    @Override
    public int getItemViewType(int position) {
        return showsPlaceholder() ? TYPE_PLACEHOLDER : items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        // One row for the placeholder. Otherwise one row per item, which is 0 when the list is
        // empty and the placeholder is hidden or unset.
        return showsPlaceholder() ? 1 : items.size();
    }

    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * Returns false, so no move is reported as done unless a subclass overrides this.
     */
    public boolean onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    }
}
