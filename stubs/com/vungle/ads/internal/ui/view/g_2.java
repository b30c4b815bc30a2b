// Stand-in for the Vungle SDK (not served here): called members only.
package com.vungle.ads.internal.ui.view;

public class g_2 {
    /** Runs the view's pending action once. */
    public Runnable pending;

    public static void a(g_2 view) {
        Runnable action = view.pending;
        view.pending = null;
        if (action != null) {
            action.run();
        }
    }
}
