/*
 * Search bar view that wraps an edit field and a clear button and relays their events to one
 * outside listener of each kind. The constructor inflates the layout and wires the listeners once.
 * A private TextWatcher forwards each text callback to the textWatcher field. The editor action
 * listener hides the keyboard for search or unspecified actions and then forwards to
 * editorActionListener. The clear button empties the field and then shows or hides the keyboard
 * depending on focus. Because the forwarding reads the fields at event time, callers may set the
 * outside listeners at any point after construction.
 */
package com.meldatro.apps.foodexpenseaccountbook.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.meldatro.apps.foodexpenseaccountbook.BR;
import com.meldatro.apps.foodexpenseaccountbook.R;

import app.databinding.SearchBarBinding;

import common.utils.AppPrefs;

import androidx.databinding.DataBindingUtil;

public final class SearchView extends RelativeLayout {
    /**
     * Null until initView runs. Every handler checks it before reaching its views.
     */
    public SearchBarBinding binding;
    /**
     * Outside listener for keyboard actions, called from handleEditorAction. Its return value is
     * not used.
     */
    public TextView.OnEditorActionListener editorActionListener;
    /**
     * Holds at most one outside watcher. The field is read again at each text event.
     */
    public TextWatcher textWatcher;
    /**
     * Click handler attached to clearButton in setupClickListener. It empties the field first.
     * If the search text is not
     * focused, it shows the keyboard and moves the caret to the end. If the text is already
     * focused, or the binding or field is missing, it hides the keyboard.
     */
    public static final void onContainerClicked(SearchView searchView, View it) {
        Intrinsics.checkNotNullParameter(searchView, "searchView");
        SearchBarBinding currentBinding = searchView.binding;
        if (currentBinding != null) {
            // setText fires the watcher chain, so the outside textWatcher sees the field being
            // cleared.
            currentBinding.searchText.setText("");
            AppCompatEditText focusText = currentBinding.searchText;
            if (focusText != null && !focusText.isFocused()) {
                SearchBarBinding keyboardBinding = searchView.binding;
                AppCompatEditText keyboardText;
                if (keyboardBinding != null) {
                    keyboardText = keyboardBinding.searchText;
                } else {
                    keyboardText = null;
                }

                Intrinsics.checkNotNull(keyboardText);
                AppPrefs.showKeyboard(searchView.getContext(), keyboardText);
                SearchBarBinding selectionBinding = searchView.binding;
                if (selectionBinding != null) {
                    AppCompatEditText selectionText = selectionBinding.searchText;
                    if (selectionText != null) {
                        // length() is 0 right after the clear above, so the caret lands at the
                        // start of the empty field.
                        selectionText.setSelection(selectionText.length());
                        return;
                    }
                }
                return;
            }
        }

        AppPrefs.hideKeyboard(searchView.getContext());
    }

    /**
     * Only the unspecified and search actions hide the keyboard. Every action is still
     * forwarded to the external listener.
     */
    public static final boolean handleEditorAction(SearchView searchView, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppPrefs.hideKeyboard(searchView.getContext());
        }

        TextView.OnEditorActionListener listener = searchView.editorActionListener;
        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            listener.onEditorAction(view, actionId, event);
        }

        // Returning false leaves the action unconsumed, so the TextView's default handling for it
        // still runs.
        return false;
    }

    /**
     * Replaces the single outside watcher. Passing null stops forwarding.
     */
    public final void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    /**
     * Like setTextWatcher, this replaces the single stored watcher. After two calls, only the
     * second watcher receives events.
     */
    public final void addTextChangedListener(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public final void initView(Context context) {
        // Inflating with attachToRoot true makes the bar's views children of this layout.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_search, this, true);
        SearchBarBinding inflatedBinding = this.binding;
        if (inflatedBinding != null) {
            // Exposes this view to the layout's binding expressions as their view variable.
            inflatedBinding.setVariable(BR.view, this);
        }

        // Both setup steps read this.binding, so they must follow the inflate. With a null binding
        // they attach nothing.
        this.setupListeners();
        this.setupClickListener();
    }

    public final void setupClickListener() {
        SearchBarBinding currentBinding = this.binding;
        View clearButton;
        if (currentBinding != null) {
            clearButton = currentBinding.clearButton;
        } else {
            clearButton = null;
        }

        if (clearButton != null) {
            clearButton.setOnClickListener(clicked -> onContainerClicked(this, clicked));
        }

    }

    public final SearchBarBinding getBinding() {
        return this.binding;
    }

    public final void setupListeners() {
        SearchBarBinding watcherBinding = this.binding;
        if (watcherBinding != null) {
            TextView watcherText = watcherBinding.searchText;
            if (watcherText != null) {
                watcherText.addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        Intrinsics.checkNotNullParameter(s, "s");
                        // The null check before each call means text events are dropped silently
                        // while no outside watcher is set.
                        if (SearchView.getTextWatcher(SearchView.this) != null) {
                            TextWatcher watcher = SearchView.getTextWatcher(SearchView.this);
                            Intrinsics.checkNotNull(watcher);
                            watcher.beforeTextChanged(s, start, count, after);
                        }

                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        Intrinsics.checkNotNullParameter(s, "s");
                        if (SearchView.getTextWatcher(SearchView.this) != null) {
                            TextWatcher watcher = SearchView.getTextWatcher(SearchView.this);
                            Intrinsics.checkNotNull(watcher);
                            watcher.onTextChanged(s, start, before, count);
                        }

                    }

                    public void afterTextChanged(Editable s) {
                        Intrinsics.checkNotNullParameter(s, "s");
                        if (SearchView.getTextWatcher(SearchView.this) != null) {
                            TextWatcher watcher = SearchView.getTextWatcher(SearchView.this);
                            Intrinsics.checkNotNull(watcher);
                            watcher.afterTextChanged(s);
                        }

                    }
                });
            }
        }

        SearchBarBinding actionBinding = this.binding;
        if (actionBinding != null) {
            TextView actionText = actionBinding.searchText;
            if (actionText != null) {
                // Attached once here. setOnEditorActionListener only changes the forwarding
                // target, not this listener.
                actionText.setOnEditorActionListener((view, actionId, event) -> handleEditorAction(this, view, actionId, event));
            }
        }

    }

    public final void setOnEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
    }

    /**
     * Static accessor the anonymous watcher uses to read the current field value.
     */
    public static final TextWatcher getTextWatcher(SearchView view) {
        return view.textWatcher;
    }

    /**
     * initView runs inside the constructor, so the binding and listeners are ready as soon as the
     * view is built.
     */
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }
}
