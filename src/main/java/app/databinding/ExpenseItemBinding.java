/*
 * Holds typed references to the views of an expense row layout, along with three bindable
 * variables: a row holder, the expense entry shown, and the main view model. The constructor
 * receives each view already resolved. It passes the binding component, root view and count of
 * observed local fields to ViewDataBinding, which runs rebinding. The class is abstract, so a
 * concrete subclass supplies variable handling and the binding pass that moves these variables
 * onto the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ExpenseItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton editButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton deleteButton;

    @NonNull
    public final android.widget.TextView amountView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton moveButton;

    @NonNull
    public final android.widget.LinearLayout detailLayout;

    @NonNull
    public final android.widget.TextView dateView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton sortButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton filterButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    @NonNull
    public final android.widget.TextView categoryView;

    @NonNull
    public final android.widget.LinearLayout footerLayout;

    @NonNull
    public final android.widget.TextView balanceView;

    @NonNull
    public final android.widget.TextView incomeView;

    @NonNull
    public final android.widget.TextView expenseView;

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final android.widget.TextView noteView;

    @Bindable
    public app.expense.holder.ExpenseItemViewHolder mHandler;
    /**
     * Expense entry whose data the row displays.
     */
    @Bindable
    public model.ExpenseItem mEntry;
    /**
     * Main view model, available to the layout's expressions alongside the entry.
     */
    @Bindable
    public app.ui.MainViewModel mViewModel;

    /**
     * Stores each view in its final field in the order given. Callers must pass views matching the
     * declared types, because nothing here casts or checks them. The third argument tells
     * ViewDataBinding how many observable local fields it has to track.
     */
    public ExpenseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleView, androidx.appcompat.widget.AppCompatImageButton editButton, androidx.appcompat.widget.AppCompatImageButton deleteButton, android.widget.TextView amountView, androidx.appcompat.widget.AppCompatImageButton moveButton, android.widget.LinearLayout detailLayout, android.widget.TextView dateView, androidx.appcompat.widget.AppCompatImageButton sortButton, androidx.appcompat.widget.AppCompatImageButton filterButton, androidx.appcompat.widget.AppCompatImageView iconView, android.widget.TextView categoryView, android.widget.LinearLayout footerLayout, android.widget.TextView balanceView, android.widget.TextView incomeView, android.widget.TextView expenseView, androidx.cardview.widget.CardView cardView, android.widget.TextView noteView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.amountView = amountView;
        this.moveButton = moveButton;
        this.detailLayout = detailLayout;
        this.dateView = dateView;
        this.sortButton = sortButton;
        this.filterButton = filterButton;
        this.iconView = iconView;
        this.categoryView = categoryView;
        this.footerLayout = footerLayout;
        this.balanceView = balanceView;
        this.incomeView = incomeView;
        this.expenseView = expenseView;
        this.cardView = cardView;
        this.noteView = noteView;
    }

}
