/*
 * Stops a fling early when the app bar can move no further. Each of the two nested-scroll
 * overrides first lets the standard AppBarLayout behavior move the bar, then passes that step's
 * vertical delta to fixScrollState, which reads the bar's resulting offset.
 */
package com.meldatro.apps.foodexpenseaccountbook.custom.behavior;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy,
                                  int[] consumed, int type) {
        // Super runs first, so the offset read in fixScrollState already includes this step's
        // movement.
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        fixScrollState(dy, abl, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed,
                                  int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // dyUnconsumed is the distance the scrolling target could not use itself, which shows a
        // fling still pushing past the target's own edge.
        fixScrollState(dyUnconsumed, abl, target, type);
    }

    public final void fixScrollState(int dy, AppBarLayout appBarView, View target, int type) {
        // A non-touch (fling) scroll is stopped once the app bar reaches either end
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int scroll = getTopAndBottomOffset();

            // An offset of 0 means fully expanded and -getTotalScrollRange() means fully
            // collapsed. For example, with a range of 200, an offset of -200 and dy 30, the fling
            // is stopped.
            if ((dy < 0 && scroll == 0) || (dy > 0 && scroll == -appBarView.getTotalScrollRange()))
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
        }
    }
}
