/*
 * Lets rows be dragged up and down and swiped to either side, passing each move, swipe and
 * selection change to CustomMultiItemAdapter.
 */
package helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import adapter.CustomMultiItemAdapter

/** Hands a list's drags and swipes to its adapter; drags start from a row's handle. */
class ItemTouchCallback(private val adapter: CustomMultiItemAdapter) : ItemTouchHelper.Callback() {
    /**
     * START and END follow the layout direction, so swipes behave the same in right-to-left
     * layouts.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)

    /**
     * With long-press drag off, a drag starts only through ItemTouchHelper.startDrag, e.g. from a
     * row's handle.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        adapter.onItemMoved(recyclerView, viewHolder, target)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemSwiped(viewHolder, direction)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        adapter.onSelectedChanged(viewHolder, actionState)
    }
}
