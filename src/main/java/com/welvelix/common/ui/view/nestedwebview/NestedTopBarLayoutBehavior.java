/*
 * Drives a top bar inside a CoordinatorLayout the same way as the bottom bar, with two
 * differences. The vertical delta is applied to the bar's top, bounded by minus the bar's height
 * and zero. The amount the bar moves is written to consumed[1], so the scrolling child receives
 * only the remainder.
 */
package com.welvelix.common.ui.view.nestedwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.g_2;

import coordinator.ViewBehavior;

import java.util.WeakHashMap;

import viewsupport.ViewRegistry;

public class NestedTopBarLayoutBehavior extends ViewBehavior {
    public NestedTopBarLayoutBehavior(Context context, AttributeSet attributeSet) {
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.q(layoutDirection, view);
        return true;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, View target, int dx, int dy, int[] consumed, int type) {
        int height = view.getHeight();
        int top = view.getTop();
        // Consume the part of the scroll that moves the bar between shown and fully hidden above
        consumed[1] = top - g_2.z(top - dy, -height, 0);
        WeakHashMap weakHashMap = ViewRegistry.views;
        // Moving by minus consumed[1] leaves the bar's top equal to the z result, since top minus
        // (top minus z) is z.
        view.offsetTopAndBottom(-consumed[1]);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, View directTargetChild, View target, int axes, int type) {
        return false;
    }
}
