/*
 * TextWatcher attached to the budget view's third input. All three of its callbacks have empty
 * bodies, so edits there trigger no action.
 */
package ui.budget;

import android.text.Editable;
import android.text.TextWatcher;

public final class ThirdFieldWatcher implements TextWatcher {
    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
