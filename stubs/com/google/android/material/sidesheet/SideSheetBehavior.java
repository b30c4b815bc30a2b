// Stand-in for a class of a newer Material Components release (material 1.4.0 is the one served here): called members only.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

/**
 * A side sheet: h is its state (2 settling), i its drag helper, p the sheet view; f(state) sets
 * the state, h(view, state, animate) moves the sheet to a state.
 */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public int h = STATE_HIDDEN;
    public ViewDragHelper i;
    public WeakReference<V> p;

    public void f(int state) {
        h = state;
        V view = p == null ? null : p.get();
        if (view != null) {
            view.setVisibility(state == STATE_HIDDEN ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void h(View view, int state, boolean animate) {
        if (state == STATE_EXPANDED) {
            view.setTranslationX(0f);
        } else if (state == STATE_HIDDEN) {
            view.setTranslationX(view.getWidth());
        }
        f(state);
    }
}
