/*
 * Abstract base for dialog-hosting activities that secures its window after creation, unless
 * allow_screenshot in drama_shorts_config is true.
 */
package com.telrazo.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import com.welvelix.common.ui.activity.DialogFragmentActivity;

import helper.DialogHost;

public abstract class AppBaseDialogFragmentActivity extends DialogFragmentActivity implements DialogHost {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
        // A null preferences object or a missing key both leave FLAG_SECURE set, which blocks
        // screenshots and screen recording by default.
        if (prefs == null || !prefs.getBoolean("allow_screenshot", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
