/*
 * Typed references to an icon, a row layout and two text views, plus a bindable SummaryItem whose
 * fields RecipeItemBindingImpl copies onto them. inflate loads the viewholder_empty layout through
 * ViewDataBinding with the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.SummaryItem;

public abstract class RecipeItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.LinearLayout row;

    @NonNull
    public final android.widget.TextView primaryText;

    @NonNull
    public final android.widget.TextView secondaryText;

    /**
     * Summary item whose icon, colors, padding and texts drive the row.
     */
    @Bindable
    public SummaryItem mItem;

    /**
     * Keeps each resolved view in its final field after handing binding state to ViewDataBinding.
     */
    public RecipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.LinearLayout row, android.widget.TextView primaryText, android.widget.TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.row = row;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Inflates viewholder_empty. A null root means no parent layout params, and attachToRoot
     * decides whether the view is added to root.
     */
    @NonNull
    public static RecipeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RecipeItemBinding>inflateInternal(inflater, com.meldatro.apps.foodexpenseaccountbook.R.layout.viewholder_empty, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
