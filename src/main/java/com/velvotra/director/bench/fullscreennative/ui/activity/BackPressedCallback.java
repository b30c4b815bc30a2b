package com.velvotra.director.bench.fullscreennative.ui.activity;

import androidx.activity.OnBackPressedCallback;

/**
 * While enabled, it consumes every back press, so only the activity itself can close.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }

    // Back presses are swallowed while the ad is shown.
    @Override
    public final void handleOnBackPressed() {
    }
}
