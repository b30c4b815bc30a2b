/*
 * CoordinatorLayout behavior for an AppBarLayout. Before each nested pre-scroll from a
 * NestedWebView, it calls onAppBarScrolled to tell the web view whether its top edge on screen
 * reaches the bottom of the app bar's header view. The header is found once and cached: the first
 * Toolbar in a depth-first search, or else the app bar's first child. The standard AppBarLayout
 * handling then runs for every other scroll target.
 */
package com.welvelix.common.ui.view;

import webview.NestedWebView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 用于处理 AppBarLayout 与 WebView 的交互
 */
public class NestedWebViewAppBarLayoutBehavior extends AppBarLayout.Behavior {

    private View mHeaderView;


    public NestedWebViewAppBarLayoutBehavior() {
    }

    public NestedWebViewAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (target instanceof NestedWebView) {

            // The lookup repeats until a header is found; if the app bar has no children the
            // method returns early and skips the superclass call for this event.
            if (mHeaderView == null) {
                mHeaderView = findToolbar(child);
                if (mHeaderView == null) {
                    if (child.getChildCount() > 0) {
                        mHeaderView = child.getChildAt(0);
                    }
                    if (mHeaderView == null) {
                        return;
                    }
                }
            }

            int[] mLocation = new int[2];
            mHeaderView.getLocationOnScreen(mLocation);
            int[] webViewLocation = new int[2];
            target.getLocationOnScreen(webViewLocation);

            // Header include all height of app bar layout
            int appBarLayoutHeaderViewBottomY = mLocation[1] + mHeaderView.getHeight();
            int[] appBarLayoutLocation = new int[2];
            int webViewMarginTop = webViewLocation[1];
            child.getLocationOnScreen(appBarLayoutLocation);

            NestedWebView nestedWebView = (NestedWebView) target;
            // 判断 WebView 滑动区域是否与 AppBarLayout 有交集，从而判断是否需要隐藏 AppBarLayout
            if (webViewMarginTop <= appBarLayoutHeaderViewBottomY) {
                nestedWebView.onAppBarScrolled(dy, true);
            } else {
                nestedWebView.onAppBarScrolled(dy, false);
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    /**
     * Walks the children in order and descends into each nested group before moving on, returning
     * the first Toolbar it meets, or null if there is none.
     */
    private Toolbar findToolbar(ViewGroup appBarLayout) {
        int childCount = appBarLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = appBarLayout.getChildAt(i);
            if (child instanceof Toolbar) {
                return (Toolbar) child;
            } else if (child instanceof ViewGroup) {
                Toolbar toolbar = findToolbar((ViewGroup) child);
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }
}
