/*
 * Typed references to a card, its content layout and a root LinearLayout, with a bindable title
 * string; the constructor stores the views after passing binding state to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout root;

    @NonNull
    public final androidx.cardview.widget.CardView card;

    @NonNull
    public final android.widget.RelativeLayout content;

    @Bindable
    public String mTitle;

    public TitleCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout root, androidx.cardview.widget.CardView card, android.widget.RelativeLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.card = card;
        this.content = content;
    }

}
