/*
 * Custom layout that draws one arrow image inside a background container and styles it from XML
 * attributes. The constructor inflates the arrow layout into this view. When attributes are given,
 * it applies the background, tint and direction once. Later changes go through setVisibleArrow,
 * which shows or hides the container.
 */
package com.meldatro.apps.foodexpenseaccountbook.view;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.widget.ImageViewCompat;

import com.meldatro.apps.foodexpenseaccountbook.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.ImageLayoutsBinding;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.content.res.AppCompatResources;

import util.ValueChecks;

public final class ScrollArrowView extends RelativeLayout {
    /**
     * Set during construction and read by getArrowBinding and setVisibleArrow. Every use checks it
     * for null.
     */
    public ImageLayoutsBinding binding;
    /**
     * Stays 0 when no attributes are passed. Only the value 1 changes the arrow.
     */
    public int arrowDirection;

    public ScrollArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        // attachToRoot true adds the inflated views as children of this RelativeLayout, so the
        // returned binding refers to views already in the hierarchy.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_scroll_arrow, this, true);
        if (ValueChecks.isNull(attrs) == false) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollArrowView);
            Intrinsics.checkNotNullExpressionValue(a, "obtainStyledAttributes(...)");

            try {
                // Without the attribute, bg_scroll_arrow becomes the container background.
                int backgroundResId = a.getResourceId(R.styleable.ScrollArrowView_scrollArrowBackground, R.drawable.bg_scroll_arrow);
                ImageLayoutsBinding backgroundBinding = this.binding;
                if (backgroundBinding != null) {
                    View startLayout = backgroundBinding.startLayout;
                    if (startLayout != null) {
                        startLayout.setBackgroundResource(backgroundResId);
                    }
                }

                // Without a color attribute, the tint list is built from the transparent system
                // color.
                int arrowColorId = a.getResourceId(R.styleable.ScrollArrowView_scrollArrowColor, android.R.color.transparent);
                ImageLayoutsBinding colorBinding = this.binding;
                if (colorBinding != null) {
                    AppCompatImageView arrowImage = colorBinding.image;
                    if (arrowImage != null) {
                        ImageViewCompat.setImageTintList(arrowImage, AppCompatResources.getColorStateList(this.getContext(), arrowColorId));
                    }
                }

                // Example: scrollArrowDirection set to 1 rotates the image by 180 degrees so it
                // points the opposite way. A value of 0, or any other value, keeps the drawable as
                // drawn.
                this.arrowDirection = a.getInt(R.styleable.ScrollArrowView_scrollArrowDirection, 0);
                if (this.arrowDirection == 1) {
                    ImageLayoutsBinding rotationBinding = this.binding;
                    AppCompatImageView rotatedView = rotationBinding != null ? rotationBinding.image : null;
                    if (rotatedView != null) {
                        rotatedView.setRotation(180.0F);
                    }
                }
            } finally {
                // Calling recycle in finally returns the TypedArray even if a resource lookup
                // throws.
                a.recycle();
            }
        }

        this.bindViews();
        this.bindListeners();
    }

    public final void bindViews() {
    }

    public final void bindListeners() {
    }

    public final ImageLayoutsBinding getArrowBinding() {
        return this.binding;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to the container
     * only, not to this view. It does nothing while the binding is null.
     */
    public final void setVisibleArrow(int visibility) {
        ImageLayoutsBinding currentBinding = this.binding;
        View startLayout;
        if (currentBinding != null) {
            startLayout = currentBinding.startLayout;
        } else {
            startLayout = null;
        }

        if (startLayout != null) {
            startLayout.setVisibility(visibility);
        }

    }
}
