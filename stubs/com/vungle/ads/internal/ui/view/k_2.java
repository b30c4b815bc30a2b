// Stand-in for the Vungle SDK (not served here): called members only.
package com.vungle.ads.internal.ui.view;

import android.view.MotionEvent;
import android.view.View;

/** An ad view's touch handling. */
public class k_2 {
    /** The stand-in shows no ad, so the touch is not consumed. */
    public static boolean a(k_2 adView, View view, MotionEvent event) {
        return false;
    }
}
