/*
 * Holds typed references to three amount entry fields, each a comma-separated edit text wrapped in
 * a text input layout, plus a bindable BudgetInputView item. A subclass locates the views and
 * passes them to the constructor, and the view fields are final, so they cannot change after
 * construction.
 */
package app.databinding;

import android.view.View;

import com.fauji.commaseparated.widget.CommaSeparatedEditText;
import com.google.android.material.textfield.TextInputLayout;

import ui.budget.BudgetInputView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAmountInputBinding extends ViewDataBinding {
    public final CommaSeparatedEditText firstInput;
    public final TextInputLayout firstLayout;
    public final CommaSeparatedEditText secondInput;
    public final TextInputLayout secondLayout;
    public final CommaSeparatedEditText thirdInput;
    public final TextInputLayout thirdLayout;
  /**
   * Filled through the subclass's setItem; unlike the view references it is not final and may be
   * reassigned.
   */
  public BudgetInputView item;

  public AbstractAmountInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommaSeparatedEditText firstInput, TextInputLayout firstLayout,
      CommaSeparatedEditText secondInput, TextInputLayout secondLayout,
      CommaSeparatedEditText thirdInput, TextInputLayout thirdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.firstLayout = firstLayout;
    this.secondInput = secondInput;
    this.secondLayout = secondLayout;
    this.thirdInput = thirdInput;
    this.thirdLayout = thirdLayout;
  }
}
