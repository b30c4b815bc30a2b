// Stand-in for the Chartboost SDK (not served here): called members only.
package com.chartboost.sdk.view;

import android.app.Activity;
import android.view.View;

import insets.PointerInputNode;

/** The activity a fullscreen ad is shown in; the stand-in never shows one. */
public class FullscreenAdActivity extends Activity {
    /** Finishes the ad the impression belongs to; there is none in the stand-in. */
    public static void a(Object impression) {
    }

    /** Applies window insets to the ad view: passed on unchanged. */
    public static PointerInputNode a(FullscreenAdActivity activity, View view, PointerInputNode insets) {
        return insets;
    }
}
