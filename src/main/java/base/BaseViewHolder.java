/*
 * A RecyclerView row holder for CustomMultiItemAdapter that carries its parent list, context and
 * adapter through plain setters, so a subclass can reach them from bind. The three fields stay
 * null until something sets them.
 */
package base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.CustomMultiItemAdapter;

/** A row of a CustomMultiItemAdapter: it keeps its list, its context and its adapter. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private ViewGroup parentView;
    private Context context;
    private CustomMultiItemAdapter adapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Fills the row from one list item; each subclass casts the item to the type it shows.
     */
    public abstract void bind(Object item);

    public ViewGroup getParentView() {
        return parentView;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public CustomMultiItemAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CustomMultiItemAdapter adapter) {
        this.adapter = adapter;
    }
}
