/*
 * Holds typed references to a clear button image, a text field and the input layout around it,
 * plus a bindable GroupEditView item that the subclass reads when the button is clicked. The view
 * references are final and are set only by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ui.budget.GroupEditView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractClearableInputBinding extends ViewDataBinding {
    public final AppCompatImageView clearButton;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
  public GroupEditView item;

  public AbstractClearableInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView clearButton, TextInputEditText inputField,
      TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }
}
