package com.meldatro.apps.foodexpenseaccountbook.custom.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meldatro.apps.foodexpenseaccountbook.R;

import common.utils.AppPrefs;

import androidx.core.content.ContextCompat;

/**
 * * 텍스트에 밑줄을 추가한 커스텀 TextView 클래스
 * * - Android 텍스트 표시 클래스인 TextView를 확장하여 텍스트에 밑줄을 추가합니다.
 */

public final class UnderLineTextView extends AppCompatTextView {

    public Rect lineRect; // 밑줄을 그릴 영역을 담기 위한 Rect 객체
    public Paint underlinePaint;
    public Context context;

    /**
     * UnderLineTextView 생성자
     *
     * @param context Android 컨텍스트
     * @param attrs   XML 속성 집합
     */
    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    // property 초기 설정 (생성 한번만 실행됨)
    private void initPaint(Context context) {
        this.context = context;
        lineRect = new Rect();
        underlinePaint = new Paint();
        underlinePaint.setStyle(Paint.Style.STROKE);
        // The color is fixed here once and can later be replaced through setUnderLineColor.
        underlinePaint.setColor(ContextCompat.getColor(context, R.color.textview_underline_color));
        underlinePaint.setStrokeWidth(AppPrefs.dpToPx(context, 1.0F));
    }

    // 밑줄 변경
    public final void setUnderLineColor(int color) {
        underlinePaint.setColor(color);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // One underline is drawn for each laid-out text line, each set 10dp below that line's
        // baseline.
        int count = getLineCount();
        Rect lineRect = this.lineRect;
        Paint underlinePaint = this.underlinePaint;

        for (int i = 0; i < count; ++i) {
            // getLineBounds fills the shared lineRect and returns the baseline, so no Rect is
            // allocated while drawing.
            int baseline = getLineBounds(i, lineRect);
            float startX = lineRect.left;
            float startY = (float)baseline + AppPrefs.dpToPx(context, 10.0F);
            float stopX = lineRect.right;
            float stopY = (float)baseline + AppPrefs.dpToPx(context, 10.0F);
            canvas.drawLine(startX, startY, stopX, stopY, underlinePaint);
        }

        // The underline is drawn before the text, so the glyphs paint over it wherever they
        // overlap.
        super.onDraw(canvas);
    }
}
