package com.telrazo.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.welvelix.common.ui.activity.DialogFragmentActivity;

import config.AppConfig;

/**
 *
 * Blocks screenshots when they are turned off in the settings
 *
 */
public abstract class VDBaseDialogFragmentActivity extends DialogFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Screenshots are allowed by default unless the setting turns them off
        if (!AppConfig.instance.getBoolean(this, "allow_screenshot", true)) {
            // Explicit ban screenshot
            final Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
