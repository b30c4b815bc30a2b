// Stand-in for the Unity Ads SDK (not served here): called members only.
package com.unity3d.ads.adplayer;

import android.view.MotionEvent;
import android.view.View;

import app.frame.PointerInputNode;

/** The container of the Unity ad web view; no ad web view is shown here. */
public final class AndroidWebViewContainer {
    /** Touches are not consumed. */
    public static boolean a(AndroidWebViewContainer container, View view, MotionEvent event) {
        return false;
    }

    /** Insets pass through unchanged. */
    public static PointerInputNode b(AndroidWebViewContainer container, View view, PointerInputNode insets) {
        return insets;
    }
}
