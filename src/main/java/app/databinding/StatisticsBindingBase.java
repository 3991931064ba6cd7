/*
 * Passes the binding component, root and local field count to ViewDataBinding, then keeps each
 * view in a final field, so the view references never change after construction. The three
 * variables stay public and mutable.
 */
package app.databinding;

import android.view.View;

/**
 * Base for the statistics card: thirteen text and layout views and the variables the subclass
 * accepts.
 */
public abstract class StatisticsBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * totalView, averageView and countView receive indexes 1, 5 and 9 from StatisticsBinding's id
     * map.
     */
    public final android.widget.TextView totalView;
    public final android.widget.TextView averageView;
    public final android.widget.TextView countView;
    /**
     * The root view, at binding index 0.
     */
    public final android.widget.LinearLayout chartLayout;
    /**
     * label1View through value4View take indexes 2, 3, 6, 7, 8, 10, 11 and 12, in that order.
     */
    public final android.widget.TextView label1View;
    public final android.widget.TextView value1View;
    public final android.widget.TextView label2View;
    public final android.widget.TextView value2View;
    public final android.widget.TextView label3View;
    public final android.widget.TextView value3View;
    public final android.widget.TextView label4View;
    public final android.widget.TextView value4View;
    /**
     * Receives index 4, and is passed last to the constructor even though its index is lower.
     */
    public final android.widget.TextView footerView;
    /**
     * Set by StatisticsBinding.setStatisticsData, which requests no rebind.
     */
    public com.meldatro.apps.foodexpenseaccountbook.data.StatisticsData statisticsData;
    public app.expense.holder.StatisticsViewHolder handler;
    public app.ui.MainViewModel listener;

    public StatisticsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView totalView
            , android.widget.TextView averageView
            , android.widget.TextView countView
            , android.widget.LinearLayout chartLayout
            , android.widget.TextView label1View
            , android.widget.TextView value1View
            , android.widget.TextView label2View
            , android.widget.TextView value2View
            , android.widget.TextView label3View
            , android.widget.TextView value3View
            , android.widget.TextView label4View
            , android.widget.TextView value4View
            , android.widget.TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalView = totalView;
        this.averageView = averageView;
        this.countView = countView;
        this.chartLayout = chartLayout;
        this.label1View = label1View;
        this.value1View = value1View;
        this.label2View = label2View;
        this.value2View = value2View;
        this.label3View = label3View;
        this.value3View = value3View;
        this.label4View = label4View;
        this.value4View = value4View;
        this.footerView = footerView;
    }
}
