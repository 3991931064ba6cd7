/*
 * Feeds a RecyclerView with group rows and applies drag and swipe gestures to its own item list.
 * createItemViewHolder builds a GroupViewHolder bound to the shared MainViewModel for view type 0
 * and leaves other types to the base adapter. Each gesture callback logs and forwards the event to
 * the optional swipeListener first. It then edits getItems() and sends the matching notify call,
 * so the list and the RecyclerView stay in step.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.Collections;

import adapter.CustomMultiItemAdapter;
import base.BaseViewHolder;
import listener.ItemTouchListener;
import logging.Logger;
import app.expense.holder.GroupViewHolder;

public final class GroupItemAdapter extends CustomMultiItemAdapter {

    public static final class Companion {
        private Companion() {
        }
    }

    public ItemTouchListener swipeListener;
    public MainViewModel viewModel;

    public static final Companion Companion = new Companion();

    public GroupItemAdapter(MainViewModel viewModel, RequestManager glideRequests) {
        super();
        setGlideRequests(glideRequests);
        this.viewModel = viewModel;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return viewType != 0 ? super.createItemViewHolder(parent, viewType) : GroupViewHolder.Factory.create(parent, viewModel);
    }

    public final void setSwipeListener(ItemTouchListener onSwipeListener) {
        swipeListener = onSwipeListener;
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Logger.log("onItemSwiped");
        int adapterPosition = viewHolder.getAdapterPosition();
        // NO_POSITION means the holder is no longer tied to an adapter position, for example after
        // its item was removed, so the swipe is dropped.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            ItemTouchListener listener = this.swipeListener;
            if (listener != null) {
                listener.onItemSwiped(viewHolder, direction);
            }
            // Removal comes after the listener call, so the listener still sees the swiped item in
            // the list; notifyItemRemoved uses the same index so the right row animates out.
            getItems().remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
        }
    }

    @Override
    public boolean onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Logger.log("onItemMoved");
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from != RecyclerView.NO_POSITION && to != RecyclerView.NO_POSITION) {
            ItemTouchListener listener = this.swipeListener;
            if (listener != null) {
                listener.onItemMoved(recyclerView, viewHolder, target);
            }

            int index;
            // Moving down bubbles the item forward by adjacent swaps: from 1 to 4 swaps (1,2),
            // (2,3), (3,4), and the items in between each shift back one place.
            if (from < to) {
                for (index = from; index < to; index++) {
                    Collections.swap(this.getItems(), index, index + 1);
                }
            } else {
                index = from;
                // Moving up stops after swapping index last=to+1 with to: from 4 to 1 swaps (4,3),
                // (3,2), (2,1). When from equals to, last exceeds from and nothing is swapped.
                int last = to + 1;
                if (last <= from) {
                    while(true) {
                        Collections.swap(this.getItems(), index, index - 1);
                        if (index == last) {
                            break;
                        }

                        --index;
                    }
                }
            }

            this.notifyItemMoved(from, to);
        }

        // Returns false in every case, whether or not a move was applied.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        Logger.log("onSelectedChanged");
        ItemTouchListener listener = this.swipeListener;
        if (listener != null) {
            listener.onSelectedChanged(viewHolder, actionState);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

}
