/*
 * Typed references to a search bar's container, text field, clear button and text input layout,
 * plus a bindable SearchView variable. The constructor passes binding state to ViewDataBinding and
 * then stores the views that the concrete subclass resolves from the inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.foodexpenseaccountbook.view.SearchView;

public abstract class SearchBarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchText;

    @NonNull
    public final android.widget.ImageButton clearButton;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textLayout;

    /**
     * Search view exposed to the layout; SearchBarBindingImpl stores it but binds nothing from it.
     */
    @Bindable
    public SearchView mSearchView;

    /**
     * Keeps each view in its final field.
     */
    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.AppCompatEditText searchText, android.widget.ImageButton clearButton, com.google.android.material.textfield.TextInputLayout textLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.searchText = searchText;
        this.clearButton = clearButton;
        this.textLayout = textLayout;
    }

}
