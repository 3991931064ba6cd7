// Stand-in for CommaSeparatedEditText (umeriqbal97, JitPack), which the registry does not serve: groups the digits with commas as they are typed.
package com.fauji.commaseparated.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class CommaSeparatedEditText extends TextInputEditText {

    private final TextWatcher commaWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String raw = s.toString().replace(",", "");
            int dot = raw.indexOf('.');
            String integerPart = dot >= 0 ? raw.substring(0, dot) : raw;
            StringBuilder formatted = new StringBuilder();
            for (int i = 0; i < integerPart.length(); i++) {
                if (i > 0 && (integerPart.length() - i) % 3 == 0 && Character.isDigit(integerPart.charAt(i - 1))) {
                    formatted.append(',');
                }
                formatted.append(integerPart.charAt(i));
            }
            formatted.append(dot >= 0 ? raw.substring(dot) : "");
            if (!formatted.toString().equals(s.toString())) {
                removeTextChangedListener(this);
                s.replace(0, s.length(), formatted);
                setSelection(s.length());
                addTextChangedListener(this);
            }
        }
    };

    public CommaSeparatedEditText(Context context) {
        super(context);
        addTextChangedListener(commaWatcher);
    }

    public CommaSeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(commaWatcher);
    }

    public CommaSeparatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(commaWatcher);
    }

    public String getTextWithoutCommas() {
        return String.valueOf(getText()).replace(",", "");
    }

    public String getTextWithCommas() {
        return String.valueOf(getText());
    }
}
