/*
 * Holds the nine views of the expense card layout as final fields, along with the entry, handler
 * and listener variables that ItemCardBinding assigns through setVariable. The constructor passes
 * the binding component, root and local field count to ViewDataBinding and stores each view it
 * receives; it does no binding itself.
 */
package app.databinding;

import android.view.View;

public abstract class ItemCardBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Receives the view at binding index 3; ItemCardBinding writes the formatted amount into it.
     */
    public final com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView amountView;
    public final android.widget.LinearLayout rowLayout;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final android.widget.TextView labelView;
    public final com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView valueView;
    public final com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView dateView;
    public final com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView noteView;
    /**
     * Receives index 8, found by id; no binding expression in ItemCardBinding writes to it.
     */
    public final com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView extraView;
    /**
     * The root view, at binding index 0.
     */
    public final androidx.cardview.widget.CardView cardView;
    /**
     * Only entry affects the views; handler and listener are kept for use by other code.
     */
    public model.ExpenseItem entry;
    /**
     * Public and mutable; ItemCardBinding.setHandler assigns it without marking any dirty bit.
     */
    public app.expense.holder.GroupInfoHolder handler;
    public app.ui.MainViewModel listener;

    public ItemCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView amountView
            , android.widget.LinearLayout rowLayout
            , androidx.appcompat.widget.AppCompatImageView iconView
            , android.widget.TextView labelView
            , com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView valueView
            , com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView dateView
            , com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView noteView
            , com.meldatro.apps.foodexpenseaccountbook.custom.textview.UnderLineTextView extraView
            , androidx.cardview.widget.CardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.rowLayout = rowLayout;
        this.iconView = iconView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.dateView = dateView;
        this.noteView = noteView;
        this.extraView = extraView;
        this.cardView = cardView;
    }
}
