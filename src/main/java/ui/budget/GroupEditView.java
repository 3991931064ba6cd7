/*
 * Edits a group's name and color in a data-bound clearable input layout, working on the result of
 * cloning the GroupInfo it is given. Construction inflates the layout. updateView then either
 * shows an existing group's display name (nonzero id) or gives a new group a random color, tints
 * the clear button with that color and attaches listeners. Typing writes the name into the held
 * GroupInfo. While a dialog is set, typing also enables that dialog's positive button only when
 * the text is non-empty. showColorPicker opens a color chooser whose selection retints the button
 * and stores the color as a hex string.
 */
package ui.budget;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.AbstractClearableInputBinding;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo;

import common.utils.AppPrefs;
import common.utils.BindingAdapters;

import java.util.Arrays;

import listener.InputListener;

import logging.Logger;

public class GroupEditView extends RelativeLayout {
    /**
     * Set by inflateLayout. If inflation returned no binding, updateView's checkNotNull throws.
     */
    public AbstractClearableInputBinding binding;
    public InputListener listener;
    /**
     * Holds the result of groupInfo2.clone(). The name and color edits made in this view are
     * written to this object.
     */
    public GroupInfo groupInfo;
    /**
     * Supplied by the owner. The text watcher enables or disables this dialog's positive button,
     * and skips that step while the field is null.
     */
    public MaterialDialog materialDialog;

    /**
     * Kotlin Function2 adapter handed to the color chooser. invoke unboxes the Number argument,
     * forwards it to onColorSelected and returns Unit.
     */
    final class ColorCallback extends Lambda implements Function2 {
        public ColorCallback() {
            super(2);
        }

        /**
         * Tints the clear button with the chosen color, logs it, and stores it on the group as "#"
         * plus the uppercase hex of the int. For example, opaque red 0xFFFF0000 (int -65536)
         * formats as "#FFFF0000", which Color.parseColor reads back as the same ARGB value.
         */
        public final void onColorSelected(MaterialDialog dialog, int i) {
            AbstractClearableInputBinding binding = GroupEditView.this.getBinding();
            AppCompatImageView appCompatImageView = null;
            if (binding != null) {
                appCompatImageView = binding.clearButton;
            }
            // Throws a NullPointerException if the binding or its clear button is missing, before
            // any color is stored.
            kotlin.jvm.internal.Intrinsics.checkNotNull(appCompatImageView);
            BindingAdapters.setTint(appCompatImageView, i);
            Logger appLogger = Logger.INSTANCE;
            // Arrays.copyOf of a one-element array only builds the varargs array for
            // String.format.
            String format = String.format("#%X", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
            appLogger.log("===> " + format);
            GroupInfo mGroupInfo = GroupEditView.this.getMGroupInfo();
            if (mGroupInfo != null) {
                String colorHex = String.format("#%X", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
                mGroupInfo.setColor(colorHex);
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            onColorSelected((MaterialDialog) obj, ((Number) obj2).intValue());
            return kotlin.Unit.INSTANCE;
        }
    }

    public GroupEditView(Context context) {
        // updateView takes the new-group branch only when this GroupInfo's id is 0.
        this(context, new GroupInfo(), null, 0);
    }

    public GroupEditView(Context context, GroupInfo groupInfo2) {
        this(context, groupInfo2, null, 0);
    }

    public GroupEditView(Context context, GroupInfo groupInfo2, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.listener = new GroupNoOpListener();
        // clone and inflateLayout both run inside the try, so a throwable from either is rethrown
        // as is.
        try {
            // Must be assigned before inflateLayout, because updateView reads this.groupInfo.
            this.groupInfo = groupInfo2.clone();
            inflateLayout(context);
        } catch (Throwable throwable) {
            // clone() declares a checked exception; it is passed on unchanged
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Kotlin default-argument bridge: bit 2 substitutes a new GroupInfo, bit 4 null attributes,
     * and bit 8 style 0. For example, mask 14 behaves like the one-argument constructor.
     */
    public GroupEditView(Context context, GroupInfo groupInfo2, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? new GroupInfo() : groupInfo2, (i2 & 4) != 0 ? null : attributeSet, (i2 & 8) != 0 ? 0 : i);
    }

    public final GroupInfo getGroupInfo() {
        return this.groupInfo;
    }

    /**
     * Does not call updateView, so the field and tint keep showing the previous group until
     * updateView runs.
     */
    public final void setMGroupInfo(GroupInfo groupInfo2) {
        this.groupInfo = groupInfo2;
    }

    public final GroupInfo getMGroupInfo() {
        return this.groupInfo;
    }

    public final void inflateLayout(Context context) {
        // Passing this as the parent with attachToParent true adds the inflated layout as a child
        // of this view.
        AbstractClearableInputBinding abstractClearableInputBinding = (AbstractClearableInputBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), 2131493014, this, true);
        this.binding = abstractClearableInputBinding;
        if (abstractClearableInputBinding != null) {
            abstractClearableInputBinding.setVariable(com.meldatro.apps.foodexpenseaccountbook.BR.view, this);
        }
        setupViews();
        setupFields();
        // Runs last because it reads the binding and attaches the listeners.
        updateView();
    }

    public final void setupViews() {
    }

    public final void setupFields() {
    }

    /**
     * For a saved group (id not 0), shows the display name that AppPrefs derives from the stored
     * name. For id 0, it instead assigns a random color in "#%X" form and leaves the field text
     * alone. Either way, the clear button is then tinted from the group's color string. A color
     * that Color.parseColor cannot read makes it throw IllegalArgumentException.
     */
    public final void updateView() {
        if (this.groupInfo.getId() != 0) {
            String name = this.groupInfo.getName();
            String displayName = AppPrefs.getDisplayName(getContext(), name);
            AbstractClearableInputBinding abstractClearableInputBinding = this.binding;
            TextView textView = abstractClearableInputBinding != null ? abstractClearableInputBinding.inputField : null;
            if (textView != null) {
                // On the first call this runs before attachListeners, so the text is not copied
                // back into the group name by a watcher.
                textView.setText(displayName);
            }
        } else {
            int randomColor = AppPrefs.getRandomColor();
            String format = String.format("#%X", Arrays.copyOf(new Object[]{Integer.valueOf(randomColor)}, 1));
            this.groupInfo.setColor(format);
        }
        AbstractClearableInputBinding abstractClearableInputBinding2 = this.binding;
        AppCompatImageView appCompatImageView = null;
        if (abstractClearableInputBinding2 != null) {
            appCompatImageView = abstractClearableInputBinding2.clearButton;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(appCompatImageView);
        BindingAdapters.setTint(appCompatImageView, Color.parseColor(this.groupInfo.getColor()));
        // Each updateView call adds another text watcher. A repeated call therefore makes later
        // edits run the name and button logic once per attached watcher.
        attachListeners();
    }

    /**
     * Builds a fixed palette of platform color constants and app color resources, then shows a
     * titled chooser dialog with OK and Cancel buttons. The selection reaches the group through
     * ColorCallback. Does nothing when getContext() returns null.
     */
    public final void showColorPicker(View view) {
        Context context = getContext();
        if (context != null) {
            // Parsed before the dialog is built, so an unreadable stored color throws here and no
            // dialog appears.
            int parseColor = Color.parseColor(this.groupInfo.getColor());
            int[] colorPalette = {Color.BLACK, Color.WHITE, Color.DKGRAY, Color.GRAY, androidx.core.content.ContextCompat.getColor(context, 2131100522), androidx.core.content.ContextCompat.getColor(context, 2131100524),
                    androidx.core.content.ContextCompat.getColor(context, 2131100536), Color.BLUE, Color.CYAN, Color.GREEN, Color.LTGRAY, Color.MAGENTA, Color.RED, Color.YELLOW,
                    androidx.core.content.ContextCompat.getColor(context, 2131099692), androidx.core.content.ContextCompat.getColor(context, 2131099703), androidx.core.content.ContextCompat.getColor(context, 2131099714),
                    androidx.core.content.ContextCompat.getColor(context, 2131099721), androidx.core.content.ContextCompat.getColor(context, 2131099722), androidx.core.content.ContextCompat.getColor(context, 2131099723),
                    androidx.core.content.ContextCompat.getColor(context, 2131099724), androidx.core.content.ContextCompat.getColor(context, 2131099725), androidx.core.content.ContextCompat.getColor(context, 2131099726),
                    androidx.core.content.ContextCompat.getColor(context, 2131099682), androidx.core.content.ContextCompat.getColor(context, 2131099683), androidx.core.content.ContextCompat.getColor(context, 2131099684),
                    androidx.core.content.ContextCompat.getColor(context, 2131099685), androidx.core.content.ContextCompat.getColor(context, 2131099686), androidx.core.content.ContextCompat.getColor(context, 2131099687),
                    androidx.core.content.ContextCompat.getColor(context, 2131099688), androidx.core.content.ContextCompat.getColor(context, 2131099689), androidx.core.content.ContextCompat.getColor(context, 2131099690),
                    androidx.core.content.ContextCompat.getColor(context, 2131099691), androidx.core.content.ContextCompat.getColor(context, 2131099693), androidx.core.content.ContextCompat.getColor(context, 2131099694),
                    androidx.core.content.ContextCompat.getColor(context, 2131099695), androidx.core.content.ContextCompat.getColor(context, 2131099696), androidx.core.content.ContextCompat.getColor(context, 2131099697),
                    androidx.core.content.ContextCompat.getColor(context, 2131099698), androidx.core.content.ContextCompat.getColor(context, 2131099699), androidx.core.content.ContextCompat.getColor(context, 2131099700),
                    androidx.core.content.ContextCompat.getColor(context, 2131099701), androidx.core.content.ContextCompat.getColor(context, 2131099702), androidx.core.content.ContextCompat.getColor(context, 2131099704),
                    androidx.core.content.ContextCompat.getColor(context, 2131099705), androidx.core.content.ContextCompat.getColor(context, 2131099706), androidx.core.content.ContextCompat.getColor(context, 2131099707),
                    androidx.core.content.ContextCompat.getColor(context, 2131099708), androidx.core.content.ContextCompat.getColor(context, 2131099709), androidx.core.content.ContextCompat.getColor(context, 2131099710),
                    androidx.core.content.ContextCompat.getColor(context, 2131099711), androidx.core.content.ContextCompat.getColor(context, 2131099712), androidx.core.content.ContextCompat.getColor(context, 2131099713),
                    androidx.core.content.ContextCompat.getColor(context, 2131099715), androidx.core.content.ContextCompat.getColor(context, 2131099716), androidx.core.content.ContextCompat.getColor(context, 2131099717),
                    androidx.core.content.ContextCompat.getColor(context, 2131099718), androidx.core.content.ContextCompat.getColor(context, 2131099719), androidx.core.content.ContextCompat.getColor(context, 2131099720)};
            MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
            materialDialog.title(Integer.valueOf(2131886337), null);
            ColorCallback colorCallback = new ColorCallback();
            // The current color is passed as the initial selection, and colorCallback receives the
            // chosen color.
            com.afollestad.materialdialogs.color.DialogColorChooserExtKt.colorChooser(materialDialog, colorPalette, null, parseColor, true, true, true, false, colorCallback);
            // The OK and Cancel buttons get no handlers of their own. The chosen color is
            // delivered only through the chooser callback.
            materialDialog.positiveButton(android.R.string.ok, null, null);
            materialDialog.negativeButton(android.R.string.cancel, null, null);
            materialDialog.show();
        }
    }

    /**
     * On gaining focus, asks the input field to re-lay out. On losing focus, clears its focus. The
     * field is looked up through the binding, not taken from the view argument.
     */
    public static final void onInputFocusChange(GroupEditView groupEditView, View view, boolean gainedFocus) {
        View inputView;
        View inputView2;
        if (gainedFocus) {
            AbstractClearableInputBinding abstractClearableInputBinding = groupEditView.binding;
            if (!(abstractClearableInputBinding == null || (inputView2 = abstractClearableInputBinding.inputField) == null)) {
                inputView2.requestLayout();
                return;
            }
            return;
        }
        AbstractClearableInputBinding abstractClearableInputBinding2 = groupEditView.binding;
        if (!(abstractClearableInputBinding2 == null || (inputView = abstractClearableInputBinding2.inputField) == null)) {
            inputView.clearFocus();
        }
    }

    /**
     * Adds a text watcher that mirrors the input into the group name and toggles the dialog's
     * positive button. Also sets a focus listener that forwards to onInputFocusChange.
     */
    public final void attachListeners() {
        TextView textView;
        View view;
        AbstractClearableInputBinding abstractClearableInputBinding = this.binding;
        if (!(abstractClearableInputBinding == null || (textView = abstractClearableInputBinding.inputField) == null)) {
            textView.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                }

                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    DialogActionButton actionButton;
                    // Each change writes the whole current text into the group name, including the
                    // empty string when the field is cleared.
                    GroupEditView.this.getMGroupInfo().setName(charSequence.toString());
                    MaterialDialog materialDialog2 = GroupEditView.this.getMaterialDialog();
                    if (materialDialog2 == null) {
                        actionButton = null;
                    } else {
                        actionButton = com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(materialDialog2, com.afollestad.materialdialogs.WhichButton.POSITIVE);
                    }
                    if (actionButton != null) {
                        // For example, clearing the field to "" disables the positive button, and
                        // typing one character enables it again.
                        actionButton.setEnabled(!TextUtils.isEmpty(charSequence));
                    }
                }
            });
        }
        AbstractClearableInputBinding abstractClearableInputBinding2 = this.binding;
        if (!(abstractClearableInputBinding2 == null || (view = abstractClearableInputBinding2.inputField) == null)) {
            // Replaces any earlier focus listener, unlike the text watcher above, which is
            // appended.
            view.setOnFocusChangeListener((v, gainedFocus) -> onInputFocusChange(this, v, gainedFocus));
        }
    }

    public final AbstractClearableInputBinding getBinding() {
        return this.binding;
    }

    public final MaterialDialog getMaterialDialog() {
        return this.materialDialog;
    }

    public final void setMaterialDialog(MaterialDialog materialDialog2) {
        this.materialDialog = materialDialog2;
    }

    /**
     * The unchecked generic cast lets a checked throwable leave a method that does not declare it.
     * The throw always runs, so the RuntimeException return type only lets callers write "throw
     * sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
