// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

import android.app.Activity;

/** Shows an ad step on an activity. */
public class a1_2 {
    /** The stand-in has no ad to show, so nothing is shown. */
    public static void b(a1_2 self, w0_2 step, Activity activity) {
    }
}
