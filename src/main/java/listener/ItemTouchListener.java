package listener;

import androidx.recyclerview.widget.RecyclerView;

/** Swipe, move and selection events of a list's rows. */
public interface ItemTouchListener {
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction);

    /**
     * Follows ItemTouchHelper's onMove: returning true means the row was moved.
     */
    boolean onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
