package ui.budget;

import C1.c_2;

import P6.p_2;

import Q6.g_2;
import Q6.n_2;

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

/**
 * Edits a copy of a GroupInfo: the name comes from the text field and the color from a picker
 * tinting the clear button.
 */
public class GroupEditView extends RelativeLayout {
    public AbstractClearableInputBinding binding;
    public InputListener listener;
    public GroupInfo groupInfo;
    public c_2 materialDialog;

    /**
     * Two-argument callback that receives the dialog and the chosen color int.
     */
    final class ColorCallback extends n_2 implements p_2 {
        public ColorCallback() {
            super(2);
        }

        public final void onColorSelected(c_2 dialog, int i) {
            AbstractClearableInputBinding binding = GroupEditView.this.getBinding();
            AppCompatImageView appCompatImageView = null;
            if (binding != null) {
                appCompatImageView = binding.clearButton;
            }
            // Fails at once if the clear button is missing, before the tint is applied.
            Q6.m_2.c(appCompatImageView);
            BindingAdapters.setTint(appCompatImageView, i);
            Logger.AppLoggerCompanion appLoggerCompanion = Logger.Companion;
            // The color is formatted as upper-case hex of the int, e.g. 0xFFFF0000 gives
            // "#FFFF0000", a form Color.parseColor reads back.
            String format = String.format("#%X", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
            appLoggerCompanion.log("===> " + format);
            GroupInfo mGroupInfo = GroupEditView.this.getMGroupInfo();
            if (mGroupInfo != null) {
                String format2 = String.format("#%X", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
                // Only the copy is changed; the caller's GroupInfo stays as it was until it reads
                // this view's copy.
                mGroupInfo.setColor(format2);
            }
        }

        @Override
        public Object l(Object obj, Object obj2) {
            onColorSelected((c_2) obj, ((Number) obj2).intValue());
            // Adapts the generic two-argument call to onColorSelected and returns the unit value.
            return C6.w_2.a;
        }
    }

    public GroupEditView(Context context, GroupInfo groupInfo2, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.listener = new GroupNoOpListener();
        try {
            // Works on a clone so that edits stay out of the caller's object until they are
            // accepted.
            this.groupInfo = groupInfo2.clone();
            inflateLayout(context);
        } catch (Throwable throwable) {
            // clone() declares a checked exception; it is passed on unchanged
            throw sneakyThrow(throwable);
        }
    }

    public GroupEditView(Context context, GroupInfo groupInfo2, AttributeSet attributeSet, int i, int i2, g_2 defaultConstructorMarker) {
        // Bit 2 of the mask supplies a fresh GroupInfo, bit 4 a null attribute set and bit 8 a
        // zero style.
        this(context, (i2 & 2) != 0 ? new GroupInfo() : groupInfo2, (i2 & 4) != 0 ? null : attributeSet, (i2 & 8) != 0 ? 0 : i);
    }

    public final GroupInfo getGroupInfo() {
        return this.groupInfo;
    }

    public final void setMGroupInfo(GroupInfo groupInfo2) {
        this.groupInfo = groupInfo2;
    }

    public final GroupInfo getMGroupInfo() {
        return this.groupInfo;
    }

    /**
     * Stores the binding before the setup steps, since updateView reads it.
     */
    public final void inflateLayout(Context context) {
        AbstractClearableInputBinding abstractClearableInputBinding = (AbstractClearableInputBinding) d0.f_2.d(LayoutInflater.from(context), 2131493014, this, true);
        this.binding = abstractClearableInputBinding;
        if (abstractClearableInputBinding != null) {
            abstractClearableInputBinding.C(4, this);
        }
        setupViews();
        setupFields();
        updateView();
    }

    public final void setupViews() {
    }

    public final void setupFields() {
    }

    public final void updateView() {
        // An id of zero is taken as a new group: it gets a random color and no name is shown.
        if (this.groupInfo.getId() != 0) {
            String name = this.groupInfo.getName();
            // Existing groups show the display form of their stored name.
            String displayName = AppPrefs.Companion.getDisplayName(getContext(), name);
            AbstractClearableInputBinding abstractClearableInputBinding = this.binding;
            TextView textView = abstractClearableInputBinding != null ? abstractClearableInputBinding.inputField : null;
            if (textView != null) {
                textView.setText(displayName);
            }
        } else {
            int randomColor = AppPrefs.Companion.getRandomColor();
            String format = String.format("#%X", Arrays.copyOf(new Object[]{Integer.valueOf(randomColor)}, 1));
            this.groupInfo.setColor(format);
        }
        AbstractClearableInputBinding abstractClearableInputBinding2 = this.binding;
        AppCompatImageView appCompatImageView = null;
        if (abstractClearableInputBinding2 != null) {
            appCompatImageView = abstractClearableInputBinding2.clearButton;
        }
        Q6.m_2.c(appCompatImageView);
        // parseColor throws IllegalArgumentException if the stored color is null or not in a form
        // it accepts.
        BindingAdapters.setTint(appCompatImageView, Color.parseColor(this.groupInfo.getColor()));
        // Listeners are attached after the initial text is set, so setting it does not pass
        // through the watcher.
        attachListeners();
    }

    /**
     * Opens a color picker preselected with the group's current color; nothing happens without a
     * context.
     */
    public final void showColorPicker(View view) {
        Context context = getContext();
        if (context != null) {
            int parseColor = Color.parseColor(this.groupInfo.getColor());
            // The palette mixes fixed ARGB constants with colors from resources, resolved for this
            // context.
            int[] intArray = {-16777216, -1, -12303292, -7829368, I.a_2.c(context, 2131100522), I.a_2.c(context, 2131100524),
                    I.a_2.c(context, 2131100536), -16776961, -16711681, -16711936, -3355444, -65281, -65536, -256,
                    I.a_2.c(context, 2131099692), I.a_2.c(context, 2131099703), I.a_2.c(context, 2131099714),
                    I.a_2.c(context, 2131099721), I.a_2.c(context, 2131099722), I.a_2.c(context, 2131099723),
                    I.a_2.c(context, 2131099724), I.a_2.c(context, 2131099725), I.a_2.c(context, 2131099726),
                    I.a_2.c(context, 2131099682), I.a_2.c(context, 2131099683), I.a_2.c(context, 2131099684),
                    I.a_2.c(context, 2131099685), I.a_2.c(context, 2131099686), I.a_2.c(context, 2131099687),
                    I.a_2.c(context, 2131099688), I.a_2.c(context, 2131099689), I.a_2.c(context, 2131099690),
                    I.a_2.c(context, 2131099691), I.a_2.c(context, 2131099693), I.a_2.c(context, 2131099694),
                    I.a_2.c(context, 2131099695), I.a_2.c(context, 2131099696), I.a_2.c(context, 2131099697),
                    I.a_2.c(context, 2131099698), I.a_2.c(context, 2131099699), I.a_2.c(context, 2131099700),
                    I.a_2.c(context, 2131099701), I.a_2.c(context, 2131099702), I.a_2.c(context, 2131099704),
                    I.a_2.c(context, 2131099705), I.a_2.c(context, 2131099706), I.a_2.c(context, 2131099707),
                    I.a_2.c(context, 2131099708), I.a_2.c(context, 2131099709), I.a_2.c(context, 2131099710),
                    I.a_2.c(context, 2131099711), I.a_2.c(context, 2131099712), I.a_2.c(context, 2131099713),
                    I.a_2.c(context, 2131099715), I.a_2.c(context, 2131099716), I.a_2.c(context, 2131099717),
                    I.a_2.c(context, 2131099718), I.a_2.c(context, 2131099719), I.a_2.c(context, 2131099720)};
            c_2 materialDialog = new c_2(context, null, 2, null);
            c_2.z(materialDialog, Integer.valueOf(2131886337), null, 2, null);
            ColorCallback aVar = new ColorCallback();
            // The color callback updates the clear button tint and the copy's color.
            H1.f_2.e(materialDialog, intArray, null, parseColor, false, true, true, false, aVar, 74, null);
            c_2.w(materialDialog, android.R.string.ok, null, null, 6, null);
            c_2.r(materialDialog, android.R.string.cancel, null, null, 6, null);
            materialDialog.show();
        }
    }

    /**
     * On gaining focus the field is laid out again; on losing focus any remaining focus is
     * cleared.
     */
    public static final void onInputFocusChange(GroupEditView groupEditView, View view, boolean z) {
        View inputView;
        View inputView2;
        if (z) {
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
                    // The name on the copy follows every keystroke, including an empty text.
                    GroupEditView.this.getMGroupInfo().setName(charSequence.toString());
                    c_2 materialDialog2 = GroupEditView.this.getMaterialDialog();
                    if (materialDialog2 == null) {
                        actionButton = null;
                    } else {
                        actionButton = D1.a_2.a(materialDialog2, C1.m_2.POSITIVE);
                    }
                    if (actionButton != null) {
                        // The positive button is enabled only while the name is not empty; without
                        // a dialog attached nothing is toggled.
                        actionButton.setEnabled(!TextUtils.isEmpty(charSequence));
                    }
                }
            });
        }
        AbstractClearableInputBinding abstractClearableInputBinding2 = this.binding;
        if (!(abstractClearableInputBinding2 == null || (view = abstractClearableInputBinding2.inputField) == null)) {
            view.setOnFocusChangeListener((v, z) -> onInputFocusChange(this, v, z));
        }
    }

    public final AbstractClearableInputBinding getBinding() {
        return this.binding;
    }

    public final c_2 getMaterialDialog() {
        return this.materialDialog;
    }

    public final void setMaterialDialog(c_2 materialDialog2) {
        this.materialDialog = materialDialog2;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
