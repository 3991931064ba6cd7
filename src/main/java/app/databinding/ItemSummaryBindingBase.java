/*
 * Holds the note item's root LinearLayout and two text views, plus the entry, handler and listener
 * variables that ItemNoteBinding sets; the constructor forwards the binding arguments to
 * ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;

public abstract class ItemSummaryBindingBase extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView titleView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView subtitleView;
    public model.ExpenseItem entry;
    public app.expense.holder.ExpenseItemHolder handler;
    public app.ui.MainViewModel listener;

    public ItemSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleView
            , android.widget.LinearLayout contentLayout
            , android.widget.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
    }
}
