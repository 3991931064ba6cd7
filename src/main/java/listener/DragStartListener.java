package listener;

import base.BaseViewHolder;

/** Starts dragging a row. */
public interface DragStartListener {
    /**
     * Takes the project's BaseViewHolder, not a plain RecyclerView ViewHolder.
     */
    void onDragStart(BaseViewHolder viewHolder);
}
