// Stand-in for the Vungle SDK (not served here): called members only.
package com.vungle.ads.internal.ui;

import android.view.View;

import insets.PointerInputNode;

/** The ad view's insets handling; with no Vungle ad view the insets pass through unchanged. */
public final class l_2 {
    private l_2() {}

    public static PointerInputNode a(l_2 adView, View view, PointerInputNode insets) {
        return insets;
    }
}
