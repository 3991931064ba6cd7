/*
 * Adapter for a mixed list that builds one of four holder kinds per view type, each bound to the
 * shared MainViewModel. It keeps its item list in step with swipe and drag gestures. Gesture
 * callbacks log and forward to the optional swipeListener before changing anything, then mutate
 * getItems() and issue the matching notify call. onCreateViewHolder only routes to
 * createItemViewHolder.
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
import app.expense.holder.ExpenseItemHolder;
import app.expense.holder.ExpenseItemViewHolder;
import app.expense.holder.GroupInfoHolder;
import app.expense.holder.StatisticsViewHolder;

public final class MainItemAdapter extends CustomMultiItemAdapter {

    public static final class Companion {
        private Companion() {
        }
    }

    public ItemTouchListener swipeListener;
    public MainViewModel viewModel;

    public final static Companion Companion = new Companion();

    public MainItemAdapter(MainViewModel viewModel, RequestManager glideRequests) {
        super();
        this.setGlideRequests(glideRequests);
        this.viewModel = viewModel;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Types 0 to 3 are the numbers MainViewModel passes to AdapterItem.of. Type 0 is used by
        // buildGroupItems and as the first row of buildItemPair, 1 as its second row, 2 for
        // buildExpenseItems rows and 3 for the statistics row; any other type goes to the base
        // adapter.
        switch (viewType) {
            case 0:
                return GroupInfoHolder.Factory.create(parent, viewModel);
            case 1:
                return ExpenseItemHolder.Companion.create(parent, viewModel);
            case 2:
                return ExpenseItemViewHolder.Companion.create(parent, viewModel);
            case 3:
                return StatisticsViewHolder.Companion.create(parent, viewModel);
            default:
                return super.createItemViewHolder(parent, viewType);
        }
    }

    public final void setSwipeListener(ItemTouchListener onSwipeListener) {
        this.swipeListener = onSwipeListener;
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Logger.log("onItemSwiped");
        int position = viewHolder.getAdapterPosition();
        // A holder that is no longer bound reports NO_POSITION; the swipe is then ignored and the
        // list is left untouched.
        if (position != RecyclerView.NO_POSITION) {
            ItemTouchListener listener = this.swipeListener;
            if (listener != null) {
                listener.onItemSwiped(viewHolder, direction);
            }

            // The list shrinks before notifyItemRemoved, so the adapter's count already matches
            // what the RecyclerView expects after the removal.
            this.getItems().remove(position);
            this.notifyItemRemoved(position);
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
            // Each swap moves the dragged item one slot: from 0 to 2 swaps (0,1) then (1,2), so
            // items 1 and 2 each move back one place.
            if (from < to) {
                for (index = from; index < to; index++) {
                    Collections.swap(this.getItems(), index, index + 1);
                }
            } else {
                index = from;
                int last = to + 1;
                // Upward case: from 3 to 0 gives last=1 and swaps (3,2), (2,1), (1,0), stopping
                // once index reaches last; equal positions skip the loop.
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

            // Reports the whole drag as one move from the original from to to, which matches the
            // list order left by the swaps.
            this.notifyItemMoved(from, to);
        }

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
