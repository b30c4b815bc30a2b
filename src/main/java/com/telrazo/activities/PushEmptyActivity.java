/*
 * Opens briefly when a push notification is tapped and then closes. When the intent has extras, it
 * records any push_id. For an action_type of "message", it reads the "url" of the "message" object
 * inside the "data" JSON. A non-empty url opens as an ACTION_VIEW intent, and an empty one opens
 * LandingActivity carrying the raw push bundle. It then finishes with no transition.
 */
package com.telrazo.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.AppLogger2;

import analytics.AppContextHolder;

import org.json.JSONObject;

import push.PushTracker;

public class PushEmptyActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        Intent intent;
        super.onCreate(bundle);
        Bundle bundleExtras = getIntent().getExtras();
        if (bundleExtras == null) {
            // Without extras it returns at once and skips the finish and transition calls below.
            return;
        }
        String pushIdStr = bundleExtras.getString("push_id");
        if (pushIdStr != null) {
            PushTracker.trackPushId(pushIdStr);
        }
        AppContextHolder contextHolder = new AppContextHolder(this);
        AppLogger2 appLogger2 = AppContextHolder.logger;
        // Any other action type, or none at all, leaves intent null, so the activity only closes.
        if (!"message".equals(bundleExtras.getString("action_type"))) {
            intent = null;
        } else {
            try {
                String data = bundleExtras.getString("data");
                if (data == null) {
                    intent = null;
                } else {
                    appLogger2.debug("Handle custom_action_type_message push open");
                    JSONObject json = new JSONObject(data);
                    JSONObject optJSONObject = json.optJSONObject("message");
                    if (optJSONObject == null) {
                        appLogger2.error("Failed to get messageObj from data: " + data, null);
                        intent = null;
                    } else {
                        String optString = optJSONObject.optString("url");
                        // optString gives "" when "url" is missing, so a missing url and an empty
                        // one both lead to LandingActivity.
                        if (TextUtils.isEmpty(optString)) {
                            Intent intent2 = new Intent(contextHolder.appContext, LandingActivity.class);
                            Bundle bundleWithFeedback = bundleExtras.getBundle("push_raw_data");
                            if (bundleWithFeedback != null) {
                                intent2.putExtra("push_raw_data", bundleWithFeedback);
                            }
                            intent = intent2;
                        } else {
                            intent = new Intent("android.intent.action.VIEW", Uri.parse(optString));
                        }
                        // Applies to both branches, the VIEW intent and the LandingActivity
                        // intent.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
            } catch (Exception e) {
                appLogger2.error("Failed to hand custom action: message", e);
                intent = null;
            }
        }
        if (intent != null) {
            startActivity(intent);
        }
        finish();
        // Zero animations keep this pass-through screen from showing any visible transition as it
        // closes.
        overridePendingTransition(0, 0);
    }
}
