// Stand-in for the AppLovin SDK (not served here): called members only.
package com.applovin.impl.sdk.ad;

import android.view.MotionEvent;

import com.applovin.impl.m5_2;

/** An ad served by the SDK; its click handling keeps the last touch. */
public class b_2 {
    public m5_2 lastTouch;

    /** Records the touch on an ad and returns it. */
    public static Object z(b_2 ad, MotionEvent event, m5_2 touch) {
        ad.lastTouch = touch;
        return touch;
    }

    /** Records a touch for an ad holder of another kind; the touch is passed through. */
    public static Object A(Object holder, m5_2 touch) {
        return touch;
    }
}
