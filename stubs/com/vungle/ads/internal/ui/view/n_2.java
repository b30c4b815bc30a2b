// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.ui.view;

import android.view.View;

// An ad overlay view: clicks and touches on it.
public class n_2 {
    public static void a(n_2 view, View clicked) {
    }

    public static void a(n_2 view, float x, float y) {
    }
}
