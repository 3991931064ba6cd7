/*
 * Typed references to an image and two relative layouts, with no bindable variables; the
 * constructor stores the views that the concrete subclass resolves.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final RelativeLayout startLayout;

    @NonNull
    public final RelativeLayout endLayout;


    /**
     * Passes binding state to ViewDataBinding and keeps each view in its final field.
     */
    public ImageLayoutsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, RelativeLayout startLayout, RelativeLayout endLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
    }

}
