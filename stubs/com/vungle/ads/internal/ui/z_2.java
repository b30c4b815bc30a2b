// Stand-in for the Vungle SDK (not served here): called members only.
package com.vungle.ads.internal.ui;

/** An ad view step. No Vungle ad view is shown here, so there is nothing to do. */
public class z_2 {
    public static void a(boolean flag, z_2 view) {
    }
}
