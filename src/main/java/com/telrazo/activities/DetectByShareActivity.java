/*
 * Runs without a UI: it inspects the launching intent and, for an ACTION_SEND share of text, tries
 * to pull a URL out of the shared text and logs the outcome. Each branch only logs, and every path
 * ends in finish(), so the activity closes as soon as onCreate is done.
 */
package com.telrazo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.Logger;

public class DetectByShareActivity extends ThemedBaseActivity {
    public static final Logger LOG = Logger.forClass(DetectByShareActivity.class);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launchIntent = getIntent();
        if (launchIntent == null) {
            LOG.w(null, "intent is null");
        } else {
            String action = launchIntent.getAction();
            if (action == null) {
                LOG.w(null, "action is null");
            } else {
                LOG.d("Action:" + action);

                // The first half is true whenever the action is not VIEW, which holds for SEND, so
                // the branch runs exactly when the action is ACTION_SEND; VIEW and other actions
                // go straight to finish().
                if ((!action.equals(Intent.ACTION_VIEW) || launchIntent.getData() == null)
                        && action.equals(Intent.ACTION_SEND)) {
                    // Handle ACTION_SEND
                    Bundle extra = launchIntent.getExtras();
                    if (extra == null) {
                        LOG.w(null, "extra is null");
                    } else {
                        final String type = launchIntent.getType();
                        String text = launchIntent.getStringExtra(Intent.EXTRA_TEXT);

                        // A share typed "image/png", or one with empty text, is rejected and
                        // logged as invalid.
                        final boolean isHandleSupported = type != null && type.startsWith("text/") && !TextUtils.isEmpty(text);

                        if (isHandleSupported) {

                            LOG.d("Text: " + text);
                            if (TextUtils.isEmpty(text)) {
                                LOG.d("Text is null");
                            } else {
                                String url = null;
                                // Pick the first http, https, ftp or file url out of the shared text
                                if (!text.startsWith("/")) {
                                    Matcher matcher = Pattern.compile("^.*((https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]).*$",
                                            Pattern.MULTILINE).matcher(text);
                                    if (matcher.find()) {
                                        url = matcher.group(1);
                                    }
                                }
                                if (TextUtils.isEmpty(url)) {
                                    LOG.d("Can not get url");
                                } else {
                                    LOG.d("Get url: " + url);
                                }
                            }
                        } else {
                            LOG.e("Invalid share text: " + text, null);
                        }
                    }
                }
            }
        }

        finish();
    }
}
