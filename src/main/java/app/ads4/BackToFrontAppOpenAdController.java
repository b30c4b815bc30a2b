/*
 * Decides, each time the app returns to the foreground, whether to launch the app-open landing
 * screen over the activity in front. The activity start and stop callbacks maintain
 * currentActivity. onAppGoForeground then runs its checks in order: the recent-pause window, the
 * app-open unit id, a current activity, the remote config switches, AdDirector.shouldShowAd, the
 * activity type filters, the whitelist and the blacklist. If all pass, it starts
 * BackToFrontLandingActivity without animation; if one fails and callback is set, it calls
 * AdCallback.notifyNotShown.
 */
package app.ads4;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.lifecycle.AppLogger2;
import app.runner.AdCallback;
import com.velvotra.director.activity.BaseAppOpenLandingActivity;
import com.velvotra.director.bench.fullscreennative.ui.activity.NativeAppOpenActivity;
import com.velvotra.director.bench.fullscreennative.ui.activity.NativeInterstitialActivity;
import com.telrazo.activities.BackToFrontLandingActivity;
import com.welvelix.common.activity.ThinkActivity;
import com.welvelix.common.ui.activity.DialogFragmentActivity;
import ads.director.AdDirector;
import config.RemoteConfig;
import logs.LogUtils;

import java.util.HashSet;
import java.util.Iterator;

public final class BackToFrontAppOpenAdController implements Application.ActivityLifecycleCallbacks, AppLifecycleListener {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile BackToFrontAppOpenAdController instance;
    public static final AppLogger2 LOGGER = new AppLogger2("BackToFrontAppOpenAdController");
    /**
     * A foreground within 30000 ms of this time is suppressed. This class only ever sets it to 0,
     * and with 0 the check suppresses only while elapsedRealtime itself is under 30000.
     */
    public volatile long lastPauseTime;
    public Activity currentActivity;
    /**
     * Used here only as a null test: when it is set, each skipped show is reported through the
     * static AdCallback.notifyNotShown.
     */
    public AdCallback callback;

    public static BackToFrontAppOpenAdController getInstance() {
        // The field is read once without locking and again inside the lock, so only the first
        // caller builds the instance; lastPauseTime is zeroed before the instance is published.
        if (instance == null) {
            synchronized (BackToFrontAppOpenAdController.class) {
                if (instance == null) {
                    BackToFrontAppOpenAdController helper = new BackToFrontAppOpenAdController();
                    helper.lastPauseTime = 0L;
                    instance = helper;
                }
            }
        }
        return instance;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        LOGGER.debug("==> onActivityStarted: " + activity.getComponentName().getClassName());
        // Holds the most recently started activity; any stop clears it, even the stop of an
        // activity other than the one held.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        LOGGER.debug("==> onActivityStopped: " + activity.getComponentName().getClassName());
        this.currentActivity = null;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onAppGoBackground() {
    }

    @Override
    public final void onAppGoForeground() {
        AppLogger2 projectLogger = LOGGER;
        projectLogger.debug("==> doOnAppGoForeground");
        // Example: lastPauseTime 100000 and now 120000 give 20000, which is under 30000, so
        // showing is skipped and the time is reset to 0, letting the next foreground pass this
        // check.
        if (SystemClock.elapsedRealtime() - this.lastPauseTime < 30000) {
            this.lastPauseTime = 0L;
            if (this.callback != null) {
                AdCallback.notifyNotShown(this.currentActivity);
                return;
            }
            return;
        }
        // getAdUnitId can return null or empty text, and TextUtils.isEmpty catches both.
        if (TextUtils.isEmpty(AdLoader.getInstance().config.getAdUnitId(6))) {
            projectLogger.debug("AppOpenAdUnitId is empty, do not show");
            if (this.callback != null) {
                AdCallback.notifyNotShown(this.currentActivity);
                return;
            }
            return;
        }
        if (this.currentActivity == null) {
            projectLogger.debug("currentActivity is null");
            if (this.callback != null) {
                // In this branch currentActivity is null, so notifyNotShown receives null.
                AdCallback.notifyNotShown(this.currentActivity);
                return;
            }
            return;
        }
        Activity currentActivity = this.currentActivity;
        AppLogger2 logger = AdDirector.logger;
        boolean shouldShow = true;
        // Both remote switches default to true, so missing keys leave the ad enabled.
        if (!RemoteConfig.getConfig().getBoolean("ads", "IsAppOpenAdEnabled", true)) {
            logger.debug("App open ad is disabled by remote config, skip showing");
            shouldShow = false;
        } else {
            if (!RemoteConfig.getConfig().getBoolean("ads", "IsAppOpenAdForBackToFrontEnabled", true)) {
                logger.debug("Back to front app open ad is disabled by remote config, skip showing");
                shouldShow = false;
            } else if (currentActivity == null) {
                logger.debug("TopActivity is null, skip showing app open ad");
                shouldShow = false;
            } else if (!AdDirector.shouldShowAd(currentActivity, 6, null)) {
                logger.debug("Should not show app open ad, skip showing app open ad");
                shouldShow = false;
            } else {
                String compName = currentActivity.getComponentName().getClassName();
                // Only ThinkActivity screens qualify. Dialog hosts, app-open landing screens and
                // native interstitial or native app-open screens are excluded, so the landing
                // screen is never started over one of them.
                if (!(currentActivity instanceof ThinkActivity)) {
                    LogUtils.logWithValue("The top activity is not instance of ThinkActivity, Skip showing back to front app open ad, className: ", compName, logger);
                    shouldShow = false;
                } else if (currentActivity instanceof DialogFragmentActivity) {
                    LogUtils.logWithValue("The top activity is instance of DialogFragmentActivity, Skip showing back to front app open ad, className: ", compName, logger);
                    shouldShow = false;
                } else if (currentActivity instanceof BaseAppOpenLandingActivity) {
                    LogUtils.logWithValue("The top activity is instance of BaseAppOpenLandingActivity, Skip showing back to front app open ad, className: ", compName, logger);
                    shouldShow = false;
                } else if (currentActivity instanceof NativeInterstitialActivity || currentActivity instanceof NativeAppOpenActivity) {
                    LogUtils.logWithValue("The top activity is instance of NativeInterstitialActivity or NativeAppOpenActivity, Skip showing back to front app open ad, className: ", compName, logger);
                    shouldShow = false;
                } else {
                    HashSet whitelist = AdDirector.appOpenWhitelist;
                    // An empty whitelist allows every activity; a non-empty one requires a class
                    // name that ends with one of its entries. Matching is by suffix, so the entry
                    // MainActivity matches both com.example.MainActivity and
                    // com.example.OtherMainActivity.
                    if (!whitelist.isEmpty()) {
                        logger.debug("BackToFrontActivitiesWhitelist is not empty. use white list mode");
                        Iterator it = whitelist.iterator();
                        boolean match = false;
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            String target = (String) it.next();
                            if (compName.endsWith(target)) {
                                match = true;
                                break;
                            }
                        }
                        if (!match) {
                            LogUtils.logWithValue("Activity is not in whitelist, skip showing back to front app open ad.  ClassName: ", compName, logger);
                            shouldShow = false;
                        }
                    }
                    HashSet blacklist = AdDirector.appOpenBlacklist;
                    // Checked only if showing is still allowed, so the blacklist wins: a class
                    // that matches entries in both lists is skipped.
                    if (shouldShow && !blacklist.isEmpty()) {
                        Iterator it = blacklist.iterator();
                        boolean match = false;
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            String target = (String) it.next();
                            if (compName.endsWith(target)) {
                                match = true;
                                break;
                            }
                        }
                        if (match) {
                            logger.debug("Activity is in black, skip showing back to front app open ad.  ClassName: " + compName);
                            shouldShow = false;
                        }
                    }
                    if (shouldShow) {
                        LogUtils.logWithValue("Should show AppOpen ads, activity class: ", compName, logger);
                    }
                }
            }
        }
        if (!shouldShow) {
            LOGGER.debug("shouldShowBackToFrontActivity returns false, do not show");
            if (this.callback != null) {
                AdCallback.notifyNotShown(this.currentActivity);
                return;
            }
            return;
        }
        AppLogger2 logger3 = LOGGER;
        String logStr = "Show backToFrontActivity, currentActivity: " + this.currentActivity.getComponentName().getClassName();
        logger3.debug(logStr);
        // Started from the current activity; overridePendingTransition(0, 0) removes the switch
        // animation. callback is not notified on this path.
        Intent intent = new Intent(this.currentActivity, BackToFrontLandingActivity.class);
        this.currentActivity.startActivity(intent);
        this.currentActivity.overridePendingTransition(0, 0);
    }
}
