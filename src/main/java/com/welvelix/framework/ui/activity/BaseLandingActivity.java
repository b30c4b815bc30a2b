/*
 * Drives a launch screen: it shows a progress bar, logs a deep-link analytics event, asks once for
 * notification permission and then opens the main screen, possibly behind an interstitial ad.
 * onCreate records createTime and the "from" extra, and onPostCreate starts a first fake progress
 * run. The overridden nextAction cancels that run and picks the next step. All fake progress goes
 * through startFakeProgress, which keeps at most one FakeProgressTimer in fakeProgressTimer.
 */
package com.welvelix.framework.ui.activity;

import ads.director.AdConfigHelper;

import app.ads4.AdLoader;
import app.ads4.BackToFrontAppOpenAdController;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import app.core3.BaseApplication;

import com.velvotra.director.activity.BaseAppOpenLandingActivity;

import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;

import deeplink.DeepLinkHelper;

import app.core.LogFormatter;

import java.util.HashMap;

import listeners.FakeProgressTimer;
import app.listeners.LandingStartRunnable;

import logs.LogUtils;

import logtime.TimeLogUtils;

import mvp.Presenter;

import one.drama.shorts.R;

import app.permission.RuntimePermissionRequester;

import config.RemoteConfig;

import strings.StringConcat;

import tasks.InterstitialQueue;
import tasks.InterstitialTask;

import app.tracking.AdListenerRegistry;

public abstract class BaseLandingActivity<P extends Presenter> extends BaseAppOpenLandingActivity<P> {
    public static final AppLogger2 LOG;
    /**
     * Cancelled in onDestroy when it is non-null.
     */
    public CountDownTimer progressTimer;
    /**
     * Only startFakeProgress sets this timer, and cancelFakeProgress cancels and clears it.
     */
    public FakeProgressTimer fakeProgressTimer;
    /**
     * elapsedRealtime taken in onCreate; nextAction uses it to measure how long the screen has
     * been up.
     */
    public long createTime;
    /**
     * The intent's "from" extra, refreshed by onNewIntent and passed to startMainActivity.
     */
    public String fromSource;
    /**
     * Created and registered in onCreate and unregistered in onDestroy; it stays null if onCreate
     * finishes early.
     */
    public RuntimePermissionRequester launchHelper;
    /**
     * Set once the notification prompt is launched, so the next nextAction call goes straight to
     * the interstitial step.
     */
    public boolean isRequestingNotificationPermission;

    public BaseLandingActivity() {
        this.progressTimer = null;
        this.fakeProgressTimer = null;
        this.isRequestingNotificationPermission = false;
    }

    /**
     * Subclasses show the given percentage; the calls made here pass values from 0 to 100.
     */
    public abstract void updateProgress(final int progress);

    /**
     * Subclasses start the main screen; startMainUiAndFinish then removes the transition animation
     * and finishes this activity.
     */
    public abstract void startMainActivity(final String from);

    @Override
    public final void nextAction() {
        BaseLandingActivity.LOG.debug("nextAction, mIsRequestingNotificationPermission:" + this.isRequestingNotificationPermission);
        // Stops the fake progress started in onPostCreate so that its updates don't compete with
        // the steps below.
        this.cancelFakeProgress();
        final SharedPreferences configPreferences = this.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        final boolean hasRequestedPermission = configPreferences == null ? false
                : configPreferences.getBoolean("has_requested_notification_permission", false);
        // First pass: the bar jumps to 30, and on API 33 or later the POST_NOTIFICATIONS prompt is
        // shown only if it is not already granted.
        if (!hasRequestedPermission) {
            this.updateProgress(30);
            BaseLandingActivity.LOG.debug("nextAction, requestNotificationPermission setProgress: 30");
            if (Build.VERSION.SDK_INT >= 33) {
                BaseLandingActivity.LOG.debug("request notification permission");
                final String[] array = { "android.permission.POST_NOTIFICATIONS" };
                if (!this.launchHelper.hasAllPermissions(array)) {
                    // Marks the prompt as in progress and logs th_perm_req_notification with scene
                    // LandingActivity before asking; the result goes to the callback built with
                    // this activity and 17.
                    this.isRequestingNotificationPermission = true;
                    final HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("scene", "LandingActivity");
                    AdListenerRegistry.getInstance().logEvent("th_perm_req_notification", hashMap);
                    this.launchHelper.requestPermissions(array, new com.unity3d.services.core.webview.b_2(this, 17));
                    AdLoader.getInstance();
                    final BackToFrontAppOpenAdController backToFrontController = BackToFrontAppOpenAdController.getInstance();
                    // Stamps lastPauseTime with the current time just as the system permission prompt
                    // is about to cover the app.
                    backToFrontController.lastPauseTime = SystemClock.elapsedRealtime();
                }
                else {
                    BaseLandingActivity.LOG.debug("Notification permission already granted");
                    this.startFakeProgressOrInterstitial();
                }
            }
            else {
                BaseLandingActivity.LOG.debug("Less than Android 33, not request notification permission");
                this.startFakeProgressOrInterstitial();
            }
            final SharedPreferences sharedPreferences = this.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit;
            if (sharedPreferences == null) {
                edit = null;
            }
            else {
                edit = sharedPreferences.edit();
            }
            if (edit == null) {
                return;
            }
            // The flag is written once the prompt is launched or skipped, whatever the user
            // answers, so this first branch does not run again while the preference persists.
            edit.putBoolean("has_requested_notification_permission", true);
            edit.apply();
        }
        else if (this.isRequestingNotificationPermission) {
            // Later pass after a prompt was launched: continue to the interstitial step.
            this.startFakeProgressOrInterstitial();
        }
        else {
            BaseLandingActivity.LOG.debug("nextAction, not requesting notification permission, start main progress");
            // Example: if 1200 ms have passed and no ad was shown, delay is 800, so
            // LandingStartRunnable code 0 is posted to run after 800 ms and the bar fills from 0
            // to 100 over the same 800 ms. At 2000 ms or more, or after an ad, the main screen
            // starts at once.
            final long waitTime = SystemClock.elapsedRealtime() - this.createTime;
            final AppLogger2 log = BaseLandingActivity.LOG;
            final StringBuilder buildWaitMessage = LogFormatter.buildWaitMessage(waitTime, "waitTime: ", ", hasShownAd:");
            boolean hasShownAd = true;
            // hasShownAd is true only when the shared adState equals 9.
            if (BaseAppOpenLandingActivity.adState != 9) {
                hasShownAd = false;
            }
            TimeLogUtils.logWithValue(buildWaitMessage.append(hasShownAd).append(", mCreateTime:"), this.createTime, log);
            // Keep the landing page for at least 2 seconds when no ad has been shown
            if (waitTime < 2000L && !hasShownAd) {
                final long delay = 2000L - waitTime;
                BaseLandingActivity.LOG.debug("wait for " + delay + " to start main activity");
                new Handler().postDelayed(new LandingStartRunnable(this, 0), delay);
                this.startFakeProgress(0, 100, delay);
            }
            else {
                this.startMainUiAndFinish();
            }
        }
    }

    /**
     * An ad now covers the screen, so the fake bar is stopped.
     */
    @Override
    public final void onAdShown() {
        this.cancelFakeProgress();
        BaseLandingActivity.LOG.debug("onAdShown, cancel fake progress timer");
    }

    /**
     * On a first launch (launch_times 0, or no preferences) the app-open ad is allowed only if the
     * remote config flag app/FirstOpenShowAppOpen is true; any later launch always allows it.
     */
    @Override
    public final boolean shouldShowFirstOpenAd() {
        final SharedPreferences sharedPreferences = this.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        int launchTimes;
        if (sharedPreferences == null) {
            launchTimes = 0;
        }
        else {
            launchTimes = sharedPreferences.getInt("launch_times", 0);
        }
        return launchTimes > 0 || RemoteConfig.getInstance().getBoolean("app", "FirstOpenShowAppOpen", false);
    }

    @Override
    public final int getSceneId() {
        return 0;
    }

    /**
     * Sets the bar to 100 if an interstitial is already loaded; otherwise it animates from 30 to
     * 100 over the app-open ad duration. If showInterstitial(1, "I_EnterMainPage") returns true,
     * LandingStartRunnable code 1 either runs now or is queued as an InterstitialTask when
     * shouldAddToInterstitialQueue is set. If it returns false, the main screen starts directly.
     */
    public final void startFakeProgressOrInterstitial() {
        if (AdLoader.getInstance().isInterstitialReady()) {
            BaseLandingActivity.LOG.debug("nextAction, interstitial ready, ready to interstitial, setProgress 100");
            this.updateProgress(100);
        }
        else {
            BaseLandingActivity.LOG.debug("nextAction, interstitial not ready, start fake progress from 30 to 100");
            this.startFakeProgress(30, 100, AdConfigHelper.getAppOpenAdDuration());
        }
        if (AdLoader.getInstance().showInterstitial(1, "I_EnterMainPage")) {
            final Runnable runnable = new LandingStartRunnable(this, 1);
            if (this.shouldAddToInterstitialQueue) {
                final InterstitialQueue interstitialQueue = this.interstitialQueue;
                final InterstitialTask interstitialTask = new InterstitialTask();
                interstitialTask.runnable = runnable;
                interstitialTask.extra = null;
                interstitialQueue.tasks.add(interstitialTask);
            }
            else {
                runnable.run();
            }
        }
        else {
            BaseLandingActivity.LOG.debug("Should not show enter interstitial ads, just startMainUiAndFinishSelf");
            this.startMainUiAndFinish();
        }
    }

    /**
     * The bar is set to minProgress first. step is one hundredth of the range, so 30 to 100 gives
     * 0.7 and 0 to 30 gives 0.3; the timer receives duration twice, both bounds and step.
     */
    public final void startFakeProgress(final int minProgress, final int maxProgress, final long duration) {
        this.updateProgress(minProgress);
        final double step = (maxProgress - minProgress) / 100.0;
        final StringBuilder progressLog = StringConcat.buildProgressLog(minProgress, maxProgress, "startFakeProgress, minProgress: ", ", maxProgress: ", ", duration: ");
        TimeLogUtils.logWithValue(progressLog, duration, BaseLandingActivity.LOG);
        // Any running timer is cancelled before it is replaced, so two timers never update the bar
        // together.
        if (this.fakeProgressTimer != null) {
            this.cancelFakeProgress();
        }
        (this.fakeProgressTimer = new FakeProgressTimer(this, duration, minProgress, duration, step, maxProgress)).start();
    }

    public final void startMainUiAndFinish() {
        LogUtils.logAppended(new StringBuilder("startMainUi, From:"), this.fromSource, BaseLandingActivity.LOG);
        this.startMainActivity(this.fromSource);
        // Zero animations remove the transition, and finish drops the landing screen from the back
        // stack.
        this.overridePendingTransition(0, 0);
        this.finish();
    }

    /**
     * Cancels and clears the timer the first time; later calls find null and do nothing.
     */
    public final void cancelFakeProgress() {
        final CountDownTimer timer = this.fakeProgressTimer;
        if (timer != null) {
            timer.cancel();
            this.fakeProgressTimer = null;
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Deep-link handling runs only on a fresh start with no saved state, so recreation does
        // not log the event again. Example: a data URI with host open.app.ace, path /open_feature
        // and feature=abc logs deep_link_ace with feature_id abc. A wrong path or an empty feature
        // logs a warning and sends feature_id none.
        if (bundle == null && this.getIntent() != null) {
            final Intent intent = this.getIntent();
            final AppLogger2 deepLinkLogger = DeepLinkHelper.logger;
            int handled = 0;
            boolean isAceLink;
            Uri data;
            if (intent != null && (data = intent.getData()) != null) {
                isAceLink = "open.app.ace".equalsIgnoreCase(data.getHost());
            }
            else {
                isAceLink = false;
            }
            if (isAceLink) {
                final AppLogger2 logger = DeepLinkHelper.logger;
                final Uri uri = intent.getData();
                final String host = uri.getHost();
                String featureId = null;
                if (!"open.app.ace".equalsIgnoreCase(host)) {
                    logger.warn("Unknown data host, host: " + host, null);
                }
                else {
                    final String path = uri.getPath();
                    if (!"/open_feature".equalsIgnoreCase(path)) {
                        logger.warn("Unknown data path, path: " + path, null);
                    }
                    else {
                        final String queryParameter = uri.getQueryParameter("feature");
                        if (TextUtils.isEmpty(queryParameter)) {
                            logger.warn("Unexpected uri format, uri: " + uri, null);
                        }
                        else {
                            LogUtils.logConcat("featureId: ", queryParameter, logger);
                            featureId = queryParameter;
                        }
                    }
                }
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("feature_id", featureId == null ? "none" : featureId);
                AdListenerRegistry.getInstance().logEvent("deep_link_ace", hashMap);
                handled = 1;
            }
            if (handled != 0) {
                BaseLandingActivity.LOG.debug("ACE event sent");
            }
        }
        // A non-root instance finishes right away, before fromSource, launchHelper and createTime
        // are set and before onFrameworkReady is called.
        if (!this.isTaskRoot()) {
            BaseLandingActivity.LOG.debug("LandingActivity is task root, finish.");
            this.finish();
            return;
        }
        this.fromSource = this.getIntent().getStringExtra("from");
        BaseLandingActivity.LOG.debug("mFrom: " + this.fromSource);
        (this.launchHelper = new RuntimePermissionRequester(this, R.string.app_name)).registerReceiver2();
        // createTime is taken after the requester is registered and just before the application is
        // told the framework is ready.
        this.createTime = SystemClock.elapsedRealtime();
        ((BaseApplication) AppContext.appDelegate).onFrameworkReady(this, true);
    }

    /**
     * Cancels both timers and unregisters the requester; the null checks cover an onCreate that
     * returned early.
     */
    @Override
    public final void onDestroy() {
        final CountDownTimer timer = this.progressTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.cancelFakeProgress();
        final RuntimePermissionRequester requester = this.launchHelper;
        if (requester != null) {
            requester.unregisterReceiver2();
        }
        super.onDestroy();
    }

    /**
     * Keeps the latest "from" extra so that startMainUiAndFinish forwards it.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        this.fromSource = intent.getStringExtra("from");
    }

    /**
     * On the first run (flag unset) the bar animates from 0 to 30 over 5000 ms, matching the 30
     * that nextAction sets on that pass. Later runs animate from 0 to 100 over the app-open ad
     * duration.
     */
    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        final SharedPreferences sharedPreferences = this.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        final int progress = (sharedPreferences == null ? false
                : sharedPreferences.getBoolean("has_requested_notification_permission", false)) ? 100 : 30;
        final SharedPreferences sharedPreferences2 = this.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        this.startFakeProgress(0, progress, (sharedPreferences2 == null ? false
                : sharedPreferences2.getBoolean("has_requested_notification_permission", false))
                ? AdConfigHelper.getAppOpenAdDuration() : 5000L);
    }

    static {
        LOG = new AppLogger2("BaseLandingActivity");
    }
}
