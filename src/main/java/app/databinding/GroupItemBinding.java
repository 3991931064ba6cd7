/*
 * Typed view holder for the group list row. It exposes the row's buttons, image, texts and
 * containers as final fields, plus two bindable variables: the group record and a GroupViewHolder
 * that receives clicks. inflate is the entry point: it inflates the viewholder_group layout
 * through ViewDataBinding, and the resolved views arrive in the constructor. Click wiring is done
 * by GroupItemBindingImpl.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.expense.holder.GroupViewHolder;
import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo;

public abstract class GroupItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout root;

    @NonNull
    public final android.widget.ImageButton editButton;

    @NonNull
    public final android.widget.ImageButton shareButton;

    @NonNull
    public final android.widget.ImageButton deleteButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;

    @NonNull
    public final android.widget.LinearLayout header;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView countText;

    @NonNull
    public final android.widget.LinearLayout actions;

    @NonNull
    public final android.widget.RelativeLayout content;

    @NonNull
    public final android.widget.LinearLayout footer;

    /**
     * Group record shown in the row.
     */
    @Bindable
    public GroupInfo mGroupInfo;
    /**
     * Receives the row's clicks; GroupItemBindingImpl forwards a click to it only while it is
     * non-null.
     */
    @Bindable
    public GroupViewHolder mViewModel;

    /**
     * Hands binding state to ViewDataBinding, then keeps each resolved view in its final field.
     */
    public GroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout root, android.widget.ImageButton editButton, android.widget.ImageButton shareButton, android.widget.ImageButton deleteButton, androidx.appcompat.widget.AppCompatImageView image, android.widget.LinearLayout header, android.widget.TextView nameText, android.widget.TextView countText, android.widget.LinearLayout actions, android.widget.RelativeLayout content, android.widget.LinearLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.editButton = editButton;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.image = image;
        this.header = header;
        this.nameText = nameText;
        this.countText = countText;
        this.actions = actions;
        this.content = content;
        this.footer = footer;
    }

    /**
     * Inflates viewholder_group with the default binding component. When root is null the view
     * gets no parent layout params, and attachToRoot decides whether the view is added to root.
     */
    @NonNull
    public static GroupItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<GroupItemBinding>inflateInternal(inflater, com.meldatro.apps.foodexpenseaccountbook.R.layout.viewholder_group, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
