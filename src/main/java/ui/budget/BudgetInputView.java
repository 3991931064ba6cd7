/*
 * Shows three stored food budget amounts in a data-bound amount input layout, and wires text and
 * focus listeners to each of its three input fields. Construction inflates the layout into this
 * view and binds the view as the layout's view variable. loadBudgets then attaches the listeners
 * before it reads the three preferences and writes formatted amounts into the fields. Each access
 * to the binding and its fields is null-checked, so if inflation yields no binding the fields are
 * simply left unset.
 */
package ui.budget;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding.AbstractAmountInputBinding;

import common.utils.AppPrefs;

import listener.InputListener;

public class BudgetInputView extends RelativeLayout {
    /**
     * Set once by inflateLayout, and null if inflation returned no binding.
     */
    public AbstractAmountInputBinding binding;
    /**
     * Starts as a BudgetNoOpListener instance.
     */
    public InputListener listener;
    /**
     * Exposed through getMaterialDialog and setMaterialDialog for code outside this view.
     */
    public MaterialDialog materialDialog;

    public BudgetInputView(Context context) {
        this(context, null, 0);
    }

    public BudgetInputView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.listener = new BudgetNoOpListener();
        inflateLayout(context);
    }

    /**
     * Kotlin default-argument bridge: bit 2 of the mask substitutes null for attributeSet and bit
     * 4 substitutes 0 for the style attribute. For example, mask 6 calls this(context, null, 0).
     */
    public BudgetInputView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final void inflateLayout(Context context) {
        // Passing this as the parent with attachToParent true adds the inflated layout as a child
        // of this view.
        AbstractAmountInputBinding abstractAmountInputBinding = (AbstractAmountInputBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), 2131493013, this, true);
        this.binding = abstractAmountInputBinding;
        if (abstractAmountInputBinding != null) {
            // Binds this view as the layout's view variable so binding expressions can reach its
            // methods.
            abstractAmountInputBinding.setVariable(com.meldatro.apps.foodexpenseaccountbook.BR.view, this);
        }
        // setupViews and setupFields have empty bodies. loadBudgets runs last because it needs the
        // binding assigned above.
        setupViews();
        setupFields();
        loadBudgets();
    }

    public final void setupViews() {
    }

    public final void setupFields() {
    }

    /**
     * Reads each stored budget string with default "0", parses it to a double and shows it through
     * AppPrefs.formatAmount. For example, a missing FOOD_BUDGET_2 key yields "0", which parses to
     * 0.0 and is then formatted. Listeners are attached first, so the setText calls below already
     * pass through the new watchers.
     */
    public final void loadBudgets() {
        attachListeners();
        AppPrefs companion = AppPrefs.INSTANCE;
        String firstBudget = companion.getString(getContext(), "FOOD_BUDGET_1", "0");
        String secondBudget = companion.getString(getContext(), "FOOD_BUDGET_2", "0");
        String thirdBudget = companion.getString(getContext(), "FOOD_BUDGET_3", "0");
        AbstractAmountInputBinding abstractAmountInputBinding = this.binding;
        Double value = null;
        TextView textView = abstractAmountInputBinding != null ? abstractAmountInputBinding.firstInput : null;
        if (textView != null) {
            // A stored value that is not a number makes Double.parseDouble throw
            // NumberFormatException, and the fields after it stay unset.
            textView.setText(AppPrefs.formatAmount((firstBudget != null ? Double.valueOf(Double.parseDouble(firstBudget)) : null).doubleValue()));
        }
        AbstractAmountInputBinding abstractAmountInputBinding2 = this.binding;
        TextView textView2 = abstractAmountInputBinding2 != null ? abstractAmountInputBinding2.secondInput : null;
        if (textView2 != null) {
            textView2.setText(AppPrefs.formatAmount((secondBudget != null ? Double.valueOf(Double.parseDouble(secondBudget)) : null).doubleValue()));
        }
        AbstractAmountInputBinding abstractAmountInputBinding3 = this.binding;
        TextView textView3 = abstractAmountInputBinding3 != null ? abstractAmountInputBinding3.thirdInput : null;
        if (textView3 != null) {
            AppPrefs appPrefs = AppPrefs.INSTANCE;
            if (thirdBudget != null) {
                value = Double.valueOf(Double.parseDouble(thirdBudget));
            }
            // value stays null unless thirdBudget was non-null and parsed above.
            textView3.setText(appPrefs.formatAmount(value.doubleValue()));
        }
    }

    public final AbstractAmountInputBinding getBinding() {
        return this.binding;
    }

    public final MaterialDialog getMaterialDialog() {
        return this.materialDialog;
    }

    public final void setMaterialDialog(MaterialDialog materialDialog2) {
        this.materialDialog = materialDialog2;
    }

    /**
     * On gaining focus, asks the first input to re-lay out. On losing focus, clears focus from
     * that input. The target field is looked up through the binding, not taken from the view
     * argument.
     */
    public static final void onFirstInputFocusChange(BudgetInputView budgetInputView, View view, boolean gainedFocus) {
        View inputView;
        View inputView2;
        if (gainedFocus) {
            AbstractAmountInputBinding abstractAmountInputBinding = budgetInputView.binding;
            if (!(abstractAmountInputBinding == null || (inputView2 = abstractAmountInputBinding.firstInput) == null)) {
                inputView2.requestLayout();
                return;
            }
            return;
        }
        AbstractAmountInputBinding abstractAmountInputBinding2 = budgetInputView.binding;
        if (!(abstractAmountInputBinding2 == null || (inputView = abstractAmountInputBinding2.firstInput) == null)) {
            inputView.clearFocus();
        }
    }

    /**
     * Same gain/lose handling as onFirstInputFocusChange, applied to the second input.
     */
    public static final void onSecondInputFocusChange(BudgetInputView budgetInputView, View view, boolean gainedFocus) {
        View inputView;
        View inputView2;
        if (gainedFocus) {
            AbstractAmountInputBinding abstractAmountInputBinding = budgetInputView.binding;
            if (!(abstractAmountInputBinding == null || (inputView2 = abstractAmountInputBinding.secondInput) == null)) {
                inputView2.requestLayout();
                return;
            }
            return;
        }
        AbstractAmountInputBinding abstractAmountInputBinding2 = budgetInputView.binding;
        if (!(abstractAmountInputBinding2 == null || (inputView = abstractAmountInputBinding2.secondInput) == null)) {
            inputView.clearFocus();
        }
    }

    /**
     * Same gain/lose handling as onFirstInputFocusChange, applied to the third input.
     */
    public static final void onThirdInputFocusChange(BudgetInputView budgetInputView, View view, boolean gainedFocus) {
        View inputView;
        View inputView2;
        if (gainedFocus) {
            AbstractAmountInputBinding abstractAmountInputBinding = budgetInputView.binding;
            if (!(abstractAmountInputBinding == null || (inputView2 = abstractAmountInputBinding.thirdInput) == null)) {
                inputView2.requestLayout();
                return;
            }
            return;
        }
        AbstractAmountInputBinding abstractAmountInputBinding2 = budgetInputView.binding;
        if (!(abstractAmountInputBinding2 == null || (inputView = abstractAmountInputBinding2.thirdInput) == null)) {
            inputView.clearFocus();
        }
    }

    /**
     * For each of the three inputs in turn, adds a new field-specific TextWatcher and sets a focus
     * listener that forwards to the matching static handler with this view. addTextChangedListener
     * appends, so each call adds more watchers. setOnFocusChangeListener replaces any earlier
     * focus listener.
     */
    public final void attachListeners() {
        TextView textView;
        View view;
        View firstInputView;
        AbstractAmountInputBinding abstractAmountInputBinding = this.binding;
        if (!(abstractAmountInputBinding == null || (textView = abstractAmountInputBinding.firstInput) == null)) {
            textView.addTextChangedListener(new FirstFieldWatcher());
        }
        AbstractAmountInputBinding abstractAmountInputBinding2 = this.binding;
        if (!(abstractAmountInputBinding2 == null || (firstInputView = abstractAmountInputBinding2.firstInput) == null)) {
            // The lambda captures this, so the static handler reads the binding as it stands when
            // focus changes.
            firstInputView.setOnFocusChangeListener((v, gainedFocus) -> onFirstInputFocusChange(this, v, gainedFocus));
        }
        AbstractAmountInputBinding abstractAmountInputBinding3 = this.binding;
        TextView textView2 = abstractAmountInputBinding3 != null ? abstractAmountInputBinding3.secondInput : null;
        if (textView2 != null) {
            textView2.addTextChangedListener(new SecondFieldWatcher());
        }
        AbstractAmountInputBinding abstractAmountInputBinding4 = this.binding;
        View secondInputView = abstractAmountInputBinding4 != null ? abstractAmountInputBinding4.secondInput : null;
        if (secondInputView != null) {
            secondInputView.setOnFocusChangeListener((v, gainedFocus) -> onSecondInputFocusChange(this, v, gainedFocus));
        }
        AbstractAmountInputBinding abstractAmountInputBinding5 = this.binding;
        TextView textView3 = abstractAmountInputBinding5 != null ? abstractAmountInputBinding5.thirdInput : null;
        if (textView3 != null) {
            textView3.addTextChangedListener(new ThirdFieldWatcher());
        }
        AbstractAmountInputBinding abstractAmountInputBinding6 = this.binding;
        if (!(abstractAmountInputBinding6 == null || (view = abstractAmountInputBinding6.thirdInput) == null)) {
            view.setOnFocusChangeListener((v, gainedFocus) -> onThirdInputFocusChange(this, v, gainedFocus));
        }
    }
}
