// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.ui.view;

// An ad web view step.
public class g_2 {
    public static void a(g_2 view) {
    }
}
