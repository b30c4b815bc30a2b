// Stand-in for the Vungle SDK (not served here): called members only.
package com.vungle.ads.internal.ui;

public class z_2 {
    /** Whether the ad view is closed. */
    public boolean closed;

    public static void a(boolean closed, z_2 view) {
        view.closed = closed;
    }
}
