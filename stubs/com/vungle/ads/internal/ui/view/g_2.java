// Stand-in for the Vungle SDK (not served here): called members only.
package com.vungle.ads.internal.ui.view;

/** An ad view step. No Vungle ad view is shown here, so there is nothing to do. */
public class g_2 {
    public static void a(g_2 view) {
    }
}
