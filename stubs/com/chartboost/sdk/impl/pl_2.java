// Stand-in for the Chartboost SDK (not served here): called members only.
package com.chartboost.sdk.impl;

/** Tracks whether an ad view is visible; j runs on each pre-draw of the tracked view. */
public class pl_2 {
    /** Told when the tracked view changes. */
    public interface b_2 {
        void a();
    }

    /** No Chartboost ad is shown here, so there is no visibility to track; the frame draws. */
    public static boolean j(pl_2 tracker) {
        return true;
    }
}
