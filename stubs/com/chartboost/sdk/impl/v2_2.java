// Stand-in for the Chartboost SDK (not served here): called members only.
package com.chartboost.sdk.impl;

import android.view.MotionEvent;
import android.view.View;

/** An ad view's touch handling. */
public final class v2_2 {
    private v2_2() {
    }

    /** The stand-in shows no ad, so the touch is not consumed. */
    public static boolean a(hh_2 adView, View view, MotionEvent event) {
        return false;
    }
}
