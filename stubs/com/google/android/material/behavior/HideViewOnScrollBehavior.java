// Stand-in for a class of a newer Material Components release (material 1.4.0 is the one served here): called members only.
package com.google.android.material.behavior;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Hides a view while the content scrolls; b_4 and c are its touch-exploration listener state. */
public class HideViewOnScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public AccessibilityManager b_4;
    public AccessibilityManager.TouchExplorationStateChangeListener c;
}
