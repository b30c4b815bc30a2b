/*
 * Pass-through activity with no layout of its own, opened from a push notification. It records the
 * push id and, for message-type pushes, turns the JSON in data into an intent. That intent either
 * views the message URL or opens LandingActivity with the raw push bundle. It starts any intent it
 * built, finishes, and turns off the transition animation.
 */
package com.welvelix.framework.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.telrazo.activities.LandingActivity;
import com.welvelix.common.activity.ThinkActivity;

import settings.PushRouter;

import app.lifecycle.AppLogger2;

import org.json.JSONObject;

import tracking.PushTracker;

public class PushEmptyActivity extends ThinkActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        String pushId = bundle.getString("push_id");
        if (pushId != null) {
            PushTracker.record(pushId);
        }

        PushRouter pushRouter = PushRouter.getInstance(this);
        AppLogger2 log = PushRouter.LOG;
        // Only action_type message builds an intent; other types reach finish with nothing
        // started.
        boolean isMessage = "message".equals(bundle.getString("action_type"));
        Intent pushIntent = null;
        if (isMessage) {
            try {
                String data = bundle.getString("data");
                if (data != null) {
                    log.info("Handle custom_action_type_message push open");
                    // data must be a JSON object holding a message object; when message is absent
                    // an error is logged and nothing opens.
                    JSONObject messageObj = new JSONObject(data).optJSONObject("message");
                    if (messageObj == null) {
                        log.error("Failed to get messageObj from data: ".concat(data), null);
                    } else {
                        String url = messageObj.optString("url");
                        Intent intent;
                        if (TextUtils.isEmpty(url)) {
                            // no url: open the landing screen with the raw push data
                            Context context = pushRouter.context;
                            intent = new Intent(context, LandingActivity.class);
                            Bundle rawData = bundle.getBundle("push_raw_data");
                            if (rawData != null) {
                                intent.putExtra("push_raw_data", rawData);
                            }
                        } else {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pushIntent = intent;
                    }
                }
            } catch (Exception e) {
                log.error("Failed to hand custom action: message", e);
            }
        }

        if (pushIntent != null) {
            this.startActivity(pushIntent);
        }
        this.finish();
        // Zero resources turn off the animation, so the pass-through does not flash on screen.
        this.overridePendingTransition(0, 0);
    }
}
