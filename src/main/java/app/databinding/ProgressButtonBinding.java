/*
 * Typed references to a progress bar, a retry button and their RelativeLayout container, plus a
 * bindable BasicItemHolder that ProgressButtonBindingImpl sends retry clicks to.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.expense.holder.BasicItemHolder;

public abstract class ProgressButtonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progress;

    @NonNull
    public final android.widget.ImageButton retryButton;

    @NonNull
    public final android.widget.RelativeLayout content;

    @Bindable
    public BasicItemHolder mViewModel;

    /**
     * Stores the three views after passing the binding component, root and local field count to
     * ViewDataBinding.
     */
    public ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progress, android.widget.ImageButton retryButton, android.widget.RelativeLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.retryButton = retryButton;
        this.content = content;
    }

}
