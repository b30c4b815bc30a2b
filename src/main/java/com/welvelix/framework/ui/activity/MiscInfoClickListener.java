/*
 * Click handler for the info rows, switching on item id. Id 1 opens the launch-count dialog, 10
 * opens the version-code editor prefilled from framework_config, and 7 and 9 copy the advertising
 * ID or push token to the clipboard; other ids do nothing.
 */
package com.welvelix.framework.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.torvetor.item.ItemClickListener;

public final class MiscInfoClickListener implements ItemClickListener {
    public final MiscInfoActivity activity;

    public MiscInfoClickListener(MiscInfoActivity payload) {
        this.activity = payload;
    }

    @Override
    public final void onItemClick(int position, int itemId) {
        MiscInfoActivity activity = this.activity;

        if (itemId == 1) {
            MiscInfoActivity.LaunchCountDialogFragment d = new MiscInfoActivity.LaunchCountDialogFragment();
            d.show(this.activity.getSupportFragmentManager(), "LaunchCountDialogFragment");
            return;
        }

        if (itemId == 10) {
            // Update FreshInstallVersionCode
            SharedPreferences prefs = activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
            // The stored int is widened to long to match the dialog's version_code argument;
            // missing preferences give 0.
            long versionCode = prefs != null ? prefs.getInt("FreshInstallVersionCode", 0) : 0;
            MiscInfoActivity.UpdateVersionCodeDialogFragment d = new MiscInfoActivity.UpdateVersionCodeDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putLong("version_code", versionCode);
            d.setArguments(arguments);
            // The dialog reads these arguments in onCreateDialog, so they must be set before it is
            // shown.
            d.showIn(this.activity, "UpdateVersionCodeDialogFragment");
            return;
        }

        if (itemId == 7) {
            // Copy advertising Id
            String adId = this.activity.adId;
            // An empty advertising ID is skipped without a message, unlike the token case below.
            if (!TextUtils.isEmpty(adId)) {
                MiscInfoActivity activity2 = this.activity;
                // The clipboard string is the value of Context.CLIPBOARD_SERVICE, and the clip
                // carries no label.
                ClipboardManager clipboardManager = (ClipboardManager) activity2.getSystemService("clipboard");
                ClipData clipData = ClipData.newPlainText(null, adId);
                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(this.activity, "Already copied to ClipBoard.", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (itemId == 9) {
            String token = this.activity.pushInstanceToken;
            if (!TextUtils.isEmpty(token)) {
                MiscInfoActivity activity2 = this.activity;
                ClipboardManager clipboardManager = (ClipboardManager) activity2.getSystemService("clipboard");
                ClipData clipData = ClipData.newPlainText(null, token);
                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(this.activity, "Already copied to ClipBoard.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, "PushInstanceToken is not found", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
