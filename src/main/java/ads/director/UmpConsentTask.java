/*
 * Drives UMP consent start-up as a two-stage Runnable. Type 0 cancels any pending wait in
 * AdDirector.consentManager, then runs a type 1 task at once or defers it in a DelayedTask until
 * the remote config is ready. Any other type resolves test overrides for the current umpState. It
 * then either skips consent and starts ad loading directly, or saves the last-consent setting and
 * asks UmpManager to request consent through a MediaConsentHandler that carries the callback.
 */
package ads.director;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.ads4.AdLoader;
import app.lifecycle.AppLogger2;
import app.listeners.DelayedTask;
import app.media3.MediaConsentHandler;
import app.render.NodeHolder;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import config.ConfigArray;
import config.ConfigObject;
import config.RemoteConfig;

import app.tracking.AdListenerRegistry;

import media.picker.MediaFlags;

import ump.UmpCallback;
import ump.UmpListener;
import ump.UmpManager;

public final class UmpConsentTask implements Runnable {
    public final int taskType;
    public final ThemedBaseActivity activity;
    public final UmpCallback callback;

    public UmpConsentTask(ThemedBaseActivity themedBaseActivity, UmpCallback umpCallback, int i) {
        this.taskType = i;
        this.activity = themedBaseActivity;
        this.callback = umpCallback;
    }

    @Override
    public final void run() {
        // Type 0 waits for the remote config, then runs the consent flow as type 1
        switch (this.taskType) {
            case 0:
                ThemedBaseActivity activity = this.activity;
                UmpConsentTask task = new UmpConsentTask(activity, this.callback, 1);
                AppLogger2 appLogger2 = AdDirector.logger;
                appLogger2.debug("waitForRemoteConfigReady");
                // Cancelling first keeps only one deferred consent run pending when this task is
                // started again.
                if (AdDirector.consentManager != null) {
                    AdDirector.consentManager.cancel();
                    AdDirector.consentManager = null;
                }
                // The second stage reads remote config values, so it must not run before
                // RemoteConfig is ready.
                if (!RemoteConfig.getInstance().ready) {
                    AdDirector.consentManager = new DelayedTask(task);
                    AdDirector.consentManager.start();
                    break;
                } else {
                    appLogger2.debug("Remote config is already ready, no need to wait");
                    task.run();
                    return;
                }
            default:
                ThemedBaseActivity themedBaseActivity = this.activity;
                UmpCallback umpCallback = this.callback;
                AppLogger2 appLogger22 = AdDirector.logger;
                String str = AdDirector.umpState;
                MediaFlags mediaFlags = null;
                // Both a null and an empty umpState leave mediaFlags null, so no test override
                // applies.
                if (str == null) {
                    appLogger22.debug("Gaid is null, don't get ump test data");
                } else if (!TextUtils.isEmpty(str)) {
                    RemoteConfig remoteConfig = RemoteConfig.getInstance();
                    ConfigArray umpTests = remoteConfig.parseArray(remoteConfig.getString("ads", "UmpTest"));
                    if (umpTests != null) {
                        int i2 = 0;
                        while (true) {
                            if (i2 >= umpTests.array.length()) {
                                break;
                            }
                            ConfigObject object = umpTests.getObject(i2);
                            // The first UmpTest entry whose gaid equals umpState wins.
                            // debug_eea_enabled defaults to false and ump_enabled defaults to
                            // true.
                            if (object != null && str.equals(object.getString("gaid"))) {
                                mediaFlags = new MediaFlags();
                                mediaFlags.locked = object.getBoolean("debug_eea_enabled", false);
                                mediaFlags.enabled = object.getBoolean("ump_enabled", true);
                                break;
                            }
                            i2++;
                        }
                    }
                }
                boolean z = false;
                // Without a matching test entry, debug EEA mode is always off.
                UmpManager.debugEeaEnabled = mediaFlags != null && mediaFlags.locked;
                // A matching test entry's ump_enabled decides on its own. Otherwise
                // AdConfigHelper.isUmpEnabled applies the remote flag with the region as its
                // default.
                if (mediaFlags != null ? !mediaFlags.enabled : !AdConfigHelper.isUmpEnabled(themedBaseActivity)) {
                    appLogger22.debug("umpEnabled not enabled, just call callback.onNetworkRequestComplete and callback.onComplete");
                    // The callback is optional. When present, both completion methods fire in
                    // order, as if a consent request had finished.
                    if (umpCallback != null) {
                        umpCallback.onUmpRequestComplete();
                        umpCallback.onComplete();
                    }
                    NodeHolder nodeHolder = new NodeHolder(themedBaseActivity, 27);
                    UmpManager.applyWithoutUmp(themedBaseActivity, new UmpListener(nodeHolder, 0), new UmpListener(nodeHolder, 1));
                    // Ads are initialized and start loading immediately because this path waits
                    // for no consent answer.
                    AdLoader.getInstance().initialize(themedBaseActivity);
                    AdLoader.getInstance().startLoading();
                    return;
                }
                boolean useLastConsentStatus = RemoteConfig.getInstance().getBoolean("ads", "UmpUseLastConsentStatusEnabled", true);
                SharedPreferences sharedPreferences = themedBaseActivity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    // The remote flag is copied into the th_ump_config preferences on every
                    // consent run.
                    edit.putBoolean("use_last_consent_status_enabled", useLastConsentStatus);
                    edit.apply();
                }
                // The start event is sent only when the stored consent status is 1, and the same
                // flag is passed to MediaConsentHandler.
                if (UmpManager.getConsentStatus(themedBaseActivity) == 1) {
                    z = true;
                }
                if (z) {
                    AdListenerRegistry.getInstance().sendEvent("th_ump_request_start", null);
                }
                UmpManager.requestConsent(themedBaseActivity, new MediaConsentHandler(umpCallback, themedBaseActivity, z));
                return;
        }
    }
}
