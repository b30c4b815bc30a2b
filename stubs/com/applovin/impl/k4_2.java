// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

import android.view.View;
import java.util.List;

/** Ad view tracking. */
public class k4_2 {
    /** The stand-in tracks no views. */
    public static void f(k4_2 self, View view, List<?> friendlyViews) {
    }

    /** Runs the step that was queued under the name. */
    public static void a(k4_2 self, String name, Runnable step) {
        step.run();
    }
}
