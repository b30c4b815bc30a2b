// Stand-in for the Vungle SDK (not served here): called members only.
package com.vungle.ads.internal;

import android.view.MotionEvent;
import android.view.View;

/** An ad view's touch handling. */
public class r1_2 {
    /** The stand-in shows no ad, so the touch is not consumed. */
    public static boolean a(r1_2 adView, View view, MotionEvent event) {
        return false;
    }
}
