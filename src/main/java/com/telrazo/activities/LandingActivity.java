/*
 * Cold-start landing screen for the O_AppStart ad placement, with updateProgress and
 * startMainActivity as its LandingView callbacks. startMainActivity chooses between the
 * personalization screen and the main screen. It forwards the source and drama id, and tags how a
 * drama is being opened. The first time it runs it also reads a deep link and logs an install
 * event, then records in framework_config that this was done. onCreate logs click events for
 * notification sources. onNewIntent replaces the intent so later reads see the new extras.
 */
package com.telrazo.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.playback.PresenterBinding;

import collections.BundleUtils;

import com.telterel.core.ui.activity.PersonalizationActivity;
import com.telterel.core.ui.presenter.BaseLandingPresenter;
import com.telrazo.common.DeepLinkIntents;
import com.welvelix.common.ui.view.HorizontalProgressBar;
import com.welvelix.framework.ui.activity.BaseLandingActivity;

import common.LoggerHolder;

import config.RemoteConfig;

import app.billing.AppContextProvider;

import core.ActivityInitializer;

import app.analytics2.FacebookDeepLinkHelper;

import app.tracking.AdListenerRegistry;

import java.util.HashMap;

import landing.LandingView;

import app.lifecycle.AppLogger2;

import app.misc.AppConstants;
import app.misc.DimensionUtils;

import one.drama.shorts.R;

import app.async.HashHelper;

@PresenterBinding(BaseLandingPresenter.class)
public class LandingActivity extends BaseLandingActivity<BaseLandingPresenter> implements LandingView {
    public static final AppLogger2 LOG = AppLogger2.forClass(LandingActivity.class);

    public HorizontalProgressBar progressBar;

    @Override
    public final String getAdPlacement() {
        return "O_AppStart";
    }

    @Override
    public final void updateProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * Builds the next intent in three stages: the target activity, then the extras and open-source
     * tag, then the one-time deep link pass, which can override drama_id and the tag.
     */
    @Override
    public final void startMainActivity(String str) {
        Intent intent;
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // PersonalizeEnabled defaults to true when the remote value is absent; when it is false
        // the main screen is always the target.
        if (remoteConfig.getBoolean(AppContextProvider.getContext(), "PersonalizeEnabled", true)) {
            SharedPreferences prefs = getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
            // Personalization shows if always_show_personalization_and_coupon forces it, otherwise
            // only when launch_times is 0; for example, launch_times 3 with the flag off goes
            // straight to MainActivity.
            boolean persoChoice = prefs != null && prefs.getBoolean("always_show_personalization_and_coupon", false);
            if (!persoChoice) {
                SharedPreferences prefs2 = getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                int launchTimes = prefs2 != null ? prefs2.getInt("launch_times", 0) : 0;
                persoChoice = launchTimes == 0;
            }
            if (persoChoice) {
                intent = new Intent(this, PersonalizationActivity.class);
                intent.putExtra("next_action_start_main_activity", true);
                // The original extras are passed along so personalization can start the main
                // screen with them afterwards.
                intent.putExtra("start_main_activity_bundle", getIntent().getExtras());
            } else {
                intent = new Intent(this, MainActivity.class);
            }
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        intent.putExtra("from", str);
        // Copied from the launching intent and may be null; a deep link below can replace it.
        intent.putExtra("drama_id", getIntent().getStringExtra("drama_id"));
        String open_drama_source = null;
        if ("from_local_follow_drama_notification".equals(str) || "from_local_recommended_drama_notification".equals(str)) {
            open_drama_source = "local_notification";
        } else {
            Bundle extras = getIntent().getExtras();
            // A remote notification is recognised either by launch_from equal to message or by the
            // presence of google.message_id.
            if (extras != null && ("message".equals(extras.get("launch_from")) || extras.get("google.message_id") != null)) {
                open_drama_source = "remote_notification";
            }
        }

        SharedPreferences prefs3 = getApplicationContext().getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        // The flag sits in the application context's preferences and is set true after one pass,
        // so deep link data is read at most once, even if no link was found.
        boolean alreadyHandledDeepLink = prefs3 != null && prefs3.getBoolean("has_handle_deep_link", false);
        if (!alreadyHandledDeepLink) {

            Intent intent2 = getIntent();
            AppLogger2 logger = LoggerHolder.LOG;
            // The static link is read and cleared together so it is used only once; it takes
            // precedence over the intent's data URI.
            Uri targetUri = FacebookDeepLinkHelper.deepLink;
            FacebookDeepLinkHelper.deepLink = null;
            String source = null;
            if (targetUri != null) {
                source = "facebook_ads";
            } else if (intent2 != null) {
                source = "google_ads";
                targetUri = intent2.getData();
            }
            DeepLinkIntents.DeepLinkData deepLinkData = null;
            if (targetUri != null) {
                logger.debug("targetUri:" + targetUri + ", source: " + source);
                String host = targetUri.getHost();
                // Only the expected host combined with the /open_drama path, both compared
                // case-insensitively, produce data; for example, drama_id=42 there gives dramaId
                // 42, while any other host or path is only logged.
                if ("open.app".equalsIgnoreCase(host)) {
                    String path = targetUri.getPath();
                    if ("/open_drama".equalsIgnoreCase(path)) {
                        deepLinkData = new DeepLinkIntents.DeepLinkData();
                        deepLinkData.valid = true;
                        deepLinkData.dramaId = targetUri.getQueryParameter("drama_id");
                        String campaignId = targetUri.getQueryParameter("campaign_id");
                        String campaignGroupId = targetUri.getQueryParameter("campaign_group_id");
                        StringBuilder sb = new StringBuilder("dramaId: ");
                        HashHelper.appendParams(sb, deepLinkData.dramaId, ", campaignId: ", campaignId, ", campaignGroupId: ");
                        sb.append(campaignGroupId);
                        logger.debug(sb.toString());

                        AdListenerRegistry adListenerRegistry = AdListenerRegistry.getInstance();
                        HashMap params = BundleUtils.mapOf(
                                "source", source,
                                "action", "open_feature"
                        );
                        params.put("dramaId", deepLinkData.dramaId);
                        // Empty or absent campaign values are reported as unknown, so the event
                        // always carries both keys.
                        params.put("campaign_id", TextUtils.isEmpty(campaignId) ? "unknown" : campaignId);
                        params.put("campaign_group_id", TextUtils.isEmpty(campaignGroupId) ? "unknown" : campaignGroupId);
                        adListenerRegistry.logEvent("th_deep_link_install", params);

                    } else logger.info("Unknown data path, path: " + path);
                } else logger.error("Unknown data host, host: " + host, null);
            }

            LOG.debug("deepLinkData:" + deepLinkData);
            if (deepLinkData != null) {
                // A deep link overrides both the drama id copied earlier and the source tag, even
                // one set by a notification.
                intent.putExtra("drama_id", deepLinkData.dramaId);
                open_drama_source = "deep_link";
            }

            SharedPreferences prefs5 = getApplicationContext().getSharedPreferences("framework_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = prefs5 != null ? prefs5.edit() : null;
            if (editor2 != null) {
                editor2.putBoolean("has_handle_deep_link", true);
                editor2.apply();
            }
        } else {
            LOG.debug("Already handle deeplink data.");
        }
        // An empty tag is left out of the intent entirely.
        if (!TextUtils.isEmpty(open_drama_source)) {
            intent.putExtra("open_drama_source", open_drama_source);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityInitializer.initialize();
        AppConstants.setLightNavigationBar(getWindow(), false);
        AppConstants.setLightStatusBar(getWindow(), false);
        setContentView(R.layout.activity_landing);
        progressBar = findViewById(R.id.hpb_landing);

        // fromSource is set by the base class; these three sources log a click event with style
        // and scene only when present, plus the source, locale language and drama id.
        if ("from_local_follow_drama_notification".equals(fromSource) || "from_local_recommended_drama_notification".equals(fromSource) || "from_remote_json".equals(fromSource)) {
            String style = getIntent().getStringExtra("style");
            HashMap argMap = new HashMap<>();
            if (!TextUtils.isEmpty(style)) {
                argMap.put("style", style);
            }
            argMap.put("from", fromSource);
            String scene = getIntent().getStringExtra("scene");
            if (!TextUtils.isEmpty(scene)) {
                argMap.put("scene", scene);
            }
            argMap.put("language", DimensionUtils.getLocale().getLanguage());
            String dramaId = getIntent().getStringExtra("drama_id");
            argMap.put("drama_id", dramaId);

            AdListenerRegistry adListenerRegistry = AdListenerRegistry.getInstance();
            adListenerRegistry.logEvent("click_drama_notification", argMap);
        }
        if ("from_remote_message".equals(fromSource)) {
            AdListenerRegistry adListenerRegistry = AdListenerRegistry.getInstance();
            HashMap argMap = new HashMap<>();
            argMap.put("language", DimensionUtils.getLocale().getLanguage());
            String dramaId = getIntent().getStringExtra("drama_id");
            argMap.put("drama_id", dramaId);

            adListenerRegistry.logEvent("click_remote_message_notification", argMap);
        }
        AppConstants.applyInsetType(8, findViewById(R.id.bottom_view));
    }

    /**
     * setIntent runs before the super call so base handling and later getIntent reads, such as in
     * startMainActivity, see the new intent's extras.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);
        ActivityInitializer.initialize();
    }
}
