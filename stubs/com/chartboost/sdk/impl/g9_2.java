// Stand-in for the Chartboost SDK (not served here): called members only.
package com.chartboost.sdk.impl;

import android.view.View;

/** A click target inside a Chartboost ad view. No Chartboost ad is shown here, so a click has nothing to act on. */
public class g9_2 {
    public static void a(g9_2 target, View view) {
    }
}
