/*
 * Hosts the remove-ads bottom sheet. The purchase event parameters from the starting intent are
 * passed on only when that bundle is present and non-empty. The sheet always receives an arguments
 * bundle, even when it is empty.
 */
package com.telrazo.activities;

import android.content.Intent;
import android.os.Bundle;

import app.lifecycle.AppLogger2;

import purchase.RemoveAdsBottomSheetDialogFragment;

import util.ContextChecker;

public class RemoveAdsActivity extends AppBaseDialogFragmentActivity {
    static {
        AppLogger2.forClass(RemoveAdsActivity.class);
    }

    @Override
    public final void initDialogContent() {
        try {
            Intent intentBuf = getIntent();
            Bundle extra = intentBuf.getBundleExtra("purchase_event_parameters");
            RemoveAdsBottomSheetDialogFragment removeAdsDialogFragment = new RemoveAdsBottomSheetDialogFragment();
            Bundle bundleBuf = new Bundle();
            // A null or empty parameters bundle is left out, so the fragment finds no
            // "purchase_event_parameters" key.
            if (extra != null && !extra.isEmpty()) {
                bundleBuf.putBundle("purchase_event_parameters", extra);
            }
            removeAdsDialogFragment.setArguments(bundleBuf);
            removeAdsDialogFragment.showDialog(this, "RemoveAdsBottomSheetDialogFragment");
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public final boolean canShowDialog() {
        return !ContextChecker.isInvalid(this);
    }
}
