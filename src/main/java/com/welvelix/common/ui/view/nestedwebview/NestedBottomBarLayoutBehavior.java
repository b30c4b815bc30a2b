/*
 * Drives a bottom bar inside a CoordinatorLayout. Layout of the bar is passed to the parent's q
 * with the layout direction. On each nested pre-scroll the bar shifts vertically toward its
 * current bottom plus dy, bounded by the parent's height and that height plus the bar's own
 * height. None of the scroll is reported as consumed.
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

public class NestedBottomBarLayoutBehavior extends ViewBehavior {
    public NestedBottomBarLayoutBehavior(Context context, AttributeSet attributeSet) {
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.q(layoutDirection, view);
        return true;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, View target, int dx, int dy, int[] consumed, int type) {
        int height = view.getHeight();
        int bottom = view.getBottom();
        // Keep the bar between the bottom edge of the layout and fully hidden below it
        int offset = g_2.z(bottom + dy, coordinatorLayout.getHeight(), coordinatorLayout.getHeight() + height) - bottom;
        WeakHashMap weakHashMap = ViewRegistry.views;
        // The offset is the z result minus the current bottom, so after the move the bar's bottom
        // equals that result.
        view.offsetTopAndBottom(offset);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, View directTargetChild, View target, int axes, int type) {
        return false;
    }
}
