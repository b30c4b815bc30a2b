/*
 * Hosts the rating dialog as a dialog-fragment activity. Unless the "allow_screenshot" preference
 * is true, it sets FLAG_SECURE on its window. It shows the dialog only while ContextChecker does
 * not mark the activity invalid.
 */
package com.telrazo.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import app.dispatch4.RateDialogFragment;

import app.lifecycle.AppLogger2;

import util.ContextChecker;

public class RateStarsActivity extends AppBaseDialogFragmentActivity {
    public static final AppLogger2 LOG = new AppLogger2("RateStarsActivity");

    @Override
    public final void initDialogContent() {
        try {
            // An IllegalStateException while showing the dialog is logged, and the activity keeps
            // running without the dialog.
            new RateDialogFragment().showDialog(this, "RateStarsBottomSheetDialogFragment");
        } catch (IllegalStateException e) {
            LOG.error(null, e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SharedPreferences prefsBuf = getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
        boolean flag = false;
        if (prefsBuf != null) {
            flag = prefsBuf.getBoolean("allow_screenshot", false);
        }
        // Block screenshots (FLAG_SECURE) unless explicitly allowed
        if (!flag) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public final boolean canShowDialog() {
        // Lets the base activity show the dialog only while this activity is still valid.
        return !ContextChecker.isInvalid(this);
    }
}
