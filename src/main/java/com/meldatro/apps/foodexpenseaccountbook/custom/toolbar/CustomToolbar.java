/*
 * Toolbar with zero content insets and a navigation icon picked from a string key. The constructor
 * reads the optional backButtonType XML attribute and then maps it to a drawable id through
 * updateBackKeyResId. setDisplayHomeAsUpEnabled shows or clears that drawable. A key changed later
 * through setBackButtonBackground takes effect only after updateBackKeyResId and then
 * setDisplayHomeAsUpEnabled(true) are called, in that order.
 */
package com.meldatro.apps.foodexpenseaccountbook.custom.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.meldatro.apps.foodexpenseaccountbook.R;

import androidx.core.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

import util.ValueChecks;

/**
 * CustomToolbar 클래스
 * - 기존 Toolbar를 확장하여, 백 버튼 이미지 및 클릭 이벤트 설정 기능 제공
 * - 이 클래스는 기존의 Toolbar 클래스를 상속하여 백 버튼 이미지와 클릭 이벤트를 커스터마이징할 수 있도록 제공합니다.
 */
public final class CustomToolbar extends Toolbar {

    public boolean back = true; // 백 버튼 표시 여부
    public Context context; // 현재 Context (생성자에서 전달된 화면의 Context)

    /**
     * The default key "back" matches the default drawable on the next line, so the two agree even
     * when no attribute is given.
     */
    public String backButtonBackground = BackKey.INSTANCE.getBackKey();
    public int backKeyResId = R.drawable.atb_selector_back;
    public ImageButton backButton;
    public View.OnClickListener onBackClickListener;

    /**
     * 백 버튼 이미지 종류를 나타내는 키 값
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface BackKey {
        /**
         * Constant on the annotation that points at the singleton holder, so callers read keys as
         * BackKey.INSTANCE.getXxxKey().
         */
        BackKeyValues INSTANCE = BackKeyValues.INSTANCE;

        final class BackKeyValues {
            public static final BackKeyValues INSTANCE = new BackKeyValues();

            public final String getBackKey() {
                return backKey;
            }

            public final String getCloseKey() {
                return closeKey;
            }

            public final String getBlackBackKey() {
                return blackBackKey;
            }

            public final String getWhiteBackKey() {
                return whiteBackKey;
            }

            public final String getWhiteBgBlackBackKey() {
                return whiteBgBlackBackKey;
            }

            public final String getBlackBgWhiteBackKey() {
                return blackBgWhiteBackKey;
            }

            public final String getBlackCloseKey() {
                return blackCloseKey;
            }

            public final String getWhiteCloseKey() {
                return whiteCloseKey;
            }

            public final String getWhiteBgBlackCloseKey() {
                return whiteBgBlackCloseKey;
            }

            public final String getBlackBgWhiteCloseKey() {
                return blackBgWhiteCloseKey;
            }

            /**
             * These strings are compared with equals in updateBackKeyResId, so a backButtonType
             * attribute value must match one of them exactly.
             */
            public static String backKey = "back";
            public static String closeKey = "close";
            public static String blackBackKey = "black_back";
            public static String whiteBackKey = "white_back";
            public static String whiteBgBlackBackKey = "white_bg_black_back";
            public static String blackBgWhiteBackKey = "black_bg_white_back";
            public static String blackCloseKey = "black_close";
            public static String whiteCloseKey = "white_close";
            public static String whiteBgBlackCloseKey = "white_bg_black_close";
            public static String blackBgWhiteCloseKey = "black_bg_white_close";
        }
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        // A null context throws NullPointerException here, before the Toolbar constructor runs.
        super(Objects.requireNonNull(context), attrs);
        this.context = context; // 클래스 변수에 context 할당
        setContentInsetsAbsolute(0, 0);
        setContentInsetStartWithNavigation(0);
        // The dimension is read as a float and truncated to int before being set as elevation.
        setElevation((int) getResources().getDimension(R.dimen._0sdp));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar);

        try {
            // Only a value that ValueChecks.isEmpty reports as non-empty replaces the default. A
            // missing or empty attribute keeps "back".
            if (!ValueChecks.isEmpty(a.getString(R.styleable.CustomToolbar_backButtonType))) {
                backButtonBackground = Objects.requireNonNull(a.getString(R.styleable.CustomToolbar_backButtonType));
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            a.recycle();
        }

        // Runs after the attribute is read so the drawable id follows the key actually chosen.
        updateBackKeyResId(context);
    }

    /**
     * Maps the current key to its drawable id; for example "white_close" gives
     * atb_selector_close_white. A key matching none of the ten branches leaves backKeyResId at
     * whatever it held before, either the default or a value from setBackKeyResId.
     */
    public final void updateBackKeyResId(Context context) {
        BackKey.BackKeyValues keys = BackKey.INSTANCE;
        if (backButtonBackground.equals(keys.getBackKey())) {
            backKeyResId = R.drawable.atb_selector_back;
        } else if (backButtonBackground.equals(keys.getBlackBackKey())) {
            backKeyResId = R.drawable.atb_selector_back_black;
        } else if (backButtonBackground.equals(keys.getWhiteBackKey())) {
            backKeyResId = R.drawable.atb_selector_back_white;
        } else if (backButtonBackground.equals(keys.getWhiteBgBlackBackKey())) {
            backKeyResId = R.drawable.atb_selector_white_bg_back_black;
        } else if (backButtonBackground.equals(keys.getBlackBgWhiteBackKey())) {
            backKeyResId = R.drawable.atb_selector_black_bg_back_white;
        } else if (backButtonBackground.equals(keys.getCloseKey())) {
            backKeyResId = R.drawable.atb_selector_close;
        } else if (backButtonBackground.equals(keys.getBlackCloseKey())) {
            backKeyResId = R.drawable.atb_selector_close_black;
        } else if (backButtonBackground.equals(keys.getWhiteCloseKey())) {
            backKeyResId = R.drawable.atb_selector_close_white;
        } else if (backButtonBackground.equals(keys.getWhiteBgBlackCloseKey())) {
            backKeyResId = R.drawable.atb_selector_white_bg_close_black;
        } else if (backButtonBackground.equals(keys.getBlackBgWhiteCloseKey())) {
            backKeyResId = R.drawable.atb_selector_black_bg_close_white;
        }
    }

    /**
     * back 버튼 표시 여부를 설정합니다.
     */
    public final void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        // true shows the drawable for backKeyResId as the navigation icon. false passes null,
        // which removes the navigation icon.
        if (showHomeAsUp) {
            TypedArray a = getContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
            try {
                setNavigationIcon(ContextCompat.getDrawable(getContext(), backKeyResId));
            } finally {
                a.recycle();
            }
        } else {
            setNavigationIcon(null);
        }
    }

    /**
     * back 버튼 클릭 이벤트를 설정합니다.
     */
    public final void setOnBackClickListener(View.OnClickListener onBackClickListener)  {
        // The listener is always stored, but it is attached to backButton only when that field is
        // non-null at the time of this call.
        this.onBackClickListener = onBackClickListener;

        if(backButton != null) {
            backButton.setOnClickListener(onBackClickListener);
        }
    }

    /**
     * 현재 설정된 backKeyResId 값 반환
     * @return backKeyResId
     */
    public final int getBackKeyResId() {
        return backKeyResId;
    }

    /**
     * back 버튼 ImageButton 반환
     */
    public final ImageButton getBackButton() {
        return backButton;
    }

    public final View.OnClickListener getOnBackClickListener() {
        return onBackClickListener;
    }

    /**
     * back 버튼 표시 여부 설정.
     * @param back 표시 여부
     */
    public final void setBack(boolean back) {
        // Only stores the flag. The navigation icon is changed by setDisplayHomeAsUpEnabled, not
        // by this setter.
        this.back = back;
    }

    /**
     * back 버튼 이미지 키를 설정.
     * @param backButtonKey back 버튼 이미지 (@BackKey 리소스 값 참고)
     */
    public final void setBackButtonBackground(String backButtonKey) {
        // Does not recompute backKeyResId. Call updateBackKeyResId and then
        // setDisplayHomeAsUpEnabled(true) for the new key to show.
        backButtonBackground = backButtonKey;
    }

    /**
     * back 버튼 이미지 리소스를 설정.
     * @param backKeyResId back 버튼 이미지 resid
     */
    public final void setBackKeyResId(int backKeyResId) {
        // Sets the drawable directly, bypassing the key mapping. A later updateBackKeyResId with a
        // recognized key overwrites it.
        this.backKeyResId = backKeyResId;
    }
}
