// Stand-in for the Chartboost SDK (not served here): called members only.
package com.chartboost.sdk.impl;

/**
 * A view-tree watcher of a Chartboost ad view. No Chartboost ad is shown here, so there is nothing
 * to track: a pre-draw pass goes ahead.
 */
public class pl_2 {
    /** Told when the watched view changes. */
    public interface b_2 {
        void a();
    }

    public static boolean j(pl_2 watcher) {
        return true;
    }
}
