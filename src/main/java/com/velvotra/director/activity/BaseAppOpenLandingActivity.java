package com.velvotra.director.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import ads.LoadListenerRegistry;
import ads.director.AdConfigHelper;

import app.ads.listener.AppOpenRunnable;
import app.ads.listener.AppOpenTimeoutTask;
import app.ads.listener.RemoteConfigListener;
import app.ads4.AdLoader;
import app.ads4.AdsListener;
import app.ads4.InterstitialAdapter;
import app.lifecycle.AppLogger2;
import config.RemoteConfig;
import errors.AdError;
import refs.RefHolder;
import tasks.InterstitialQueue;

/**
 * Base of the landing screens that may show an app-open ad before moving on. Once the screen is
 * created and the remote config is ready (x), consent is handled and landing continues: the
 * app-open placement is decided; a ready ad is shown at once, otherwise the screen waits for its
 * load (up to the app-open ad duration), then the next action runs (or waits, while the screen is
 * paused, until it resumes). An app-open ad shown over the screen reports back through C()
 * (shown), z() (failed to show) and y() (dismissed); a failed or dismissed ad moves on to the
 * next action too. Tasks are posted on t.
 *
 * @param <P> the presenter type of the screen
 */
public abstract class BaseAppOpenLandingActivity<P> extends ThemedBaseActivity {
    public static final AppLogger2 y = new AppLogger2("BaseAppOpenLandingActivity");
    /** The same logger, as the consent completion names it. */
    public static final AppLogger2 LOG = y;

    /**
     * The app-open ad's state as the landing's tasks and callbacks set it: 3 config ready while
     * paused, 4 handling consent, 6 trying to show, 7 / 8 show cancelled while paused, 9 shown.
     */
    public static int z;
    /** The state the landing screens read: 9 once an ad was shown. */
    public static int adState;
    /** An action left for the screen to run when it resumes (5: continue landing), 0 for none. */
    public static int pendingAction;

    /** Whether the screen is paused (read as "paused" by the consent completion). */
    public boolean i;
    /** The handler the landing's tasks are posted on. */
    public final Handler t = new Handler(Looper.getMainLooper());
    /** Whether the app-open ad's close callback came. */
    public boolean w;
    /** Waits for the remote config; registered on RemoteConfig until it is ready. */
    public RemoteConfigListener x;
    public boolean shouldAddToInterstitialQueue;
    public final InterstitialQueue interstitialQueue = new InterstitialQueue();
    /** The wait for the app-open ad's load, registered with the ads' load listeners. */
    private AppOpenWait appOpenWait;

    public boolean getPaused() {
        return i;
    }

    /** The ad placement of this screen's app-open ad. */
    public abstract String getAdPlacement();

    /** What the screen does once landing is done. */
    public void nextAction() {
    }

    public void onNextAction() {
        nextAction();
    }

    /** Called when an app-open ad is on screen. */
    public void onAdShown() {
    }

    /** Whether this launch may show an app-open ad. */
    public boolean shouldShowFirstOpenAd() {
        return hasLaunchedBefore();
    }

    public boolean hasLaunchedBefore() {
        return false;
    }

    public int getSceneId() {
        return 0;
    }

    public int getLayoutType() {
        return 0;
    }

    public String getAdScene() {
        return getAdPlacement();
    }

    /** The ad placement, as the ad callbacks read it. */
    public String A() {
        return getAdPlacement();
    }

    /** The app-open ad is on screen. */
    public void C() {
        adState = z;
        onAdShown();
    }

    /** The app-open ad failed to show: landing moves on. */
    public void z() {
        onNextAction();
    }

    /** The app-open ad was dismissed (its close callback, once): landing moves on. */
    public void y() {
        if (w) {
            return;
        }
        w = true;
        adState = z;
        onNextAction();
    }

    /** Moves on from the landing step, or leaves that for the resume while paused. */
    public void continueLanding() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (i) {
            pendingAction = 5;
            return;
        }
        // The app-open placement is decided by the director's rules; a launch that may not show
        // one, or a scene the rules hold back, moves straight on.
        String placement = getAdPlacement();
        AdLoader adLoader = AdLoader.getInstance();
        if (!shouldShowFirstOpenAd()) {
            AdLoader.logResult(6, placement, "first_open");
            onNextAction();
            return;
        }
        if (!adLoader.isSceneAllowed(6, placement)) {
            AdLoader.logResult(6, placement, "should_not_show");
            onNextAction();
            return;
        }
        // With no app-open unit id there is no ad to wait for, as the back-to-front placement rules.
        if (adLoader.config == null || TextUtils.isEmpty(adLoader.config.getAdUnitId(6))) {
            y.debug("AppOpenAdUnitId is empty, do not show");
            onNextAction();
            return;
        }
        // A ready ad is shown at once; otherwise the screen waits for its load, which ends by the
        // load, a failed load (a house ad, else not ready) or the timeout (the same).
        z = 6;
        RefHolder holder = new RefHolder(this);
        InterstitialAdapter appOpen = adLoader.adapter;
        if (appOpen != null && appOpen.isReady()) {
            t.post(new AppOpenTimeoutTask(holder, 1));
            return;
        }
        y.debug("App open ad not ready, wait for it");
        appOpenWait = new AppOpenWait(holder);
        LoadListenerRegistry.INSTANCE.listeners.add(appOpenWait);
        t.postDelayed(appOpenWait, AdConfigHelper.getAppOpenAdDuration());
    }

    /** Stops listening for the app-open ad's load. */
    private void unregisterAppOpenWait() {
        LoadListenerRegistry.INSTANCE.listeners.remove(appOpenWait);
        appOpenWait = null;
    }

    /** The wait for the app-open ad: its load, its failed load or the timeout (run) ends it. */
    private final class AppOpenWait implements AdsListener, Runnable {
        final RefHolder holder;
        boolean waiting = true;

        AppOpenWait(RefHolder holder) {
            this.holder = holder;
        }

        /** Ends the wait once (the ads manager tells a copy of its listeners, so it unregisters at once). */
        boolean end() {
            if (!waiting) {
                return false;
            }
            waiting = false;
            t.removeCallbacks(this);
            unregisterAppOpenWait();
            return true;
        }

        @Override
        public void run() {
            if (end()) {
                new AppOpenTimeoutTask(holder, 0).run();
            }
        }

        @Override
        public void onAdLoaded(int adType) {
            if (adType == 6 && end()) {
                t.post(new AppOpenTimeoutTask(holder, 1));
            }
        }

        @Override
        public void onAdLoadFailed(int adType, AdError errorInfo) {
            if (adType == 6 && end()) {
                t.post(new AppOpenRunnable(BaseAppOpenLandingActivity.this, 0));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        z = 0;
        adState = 0;
        pendingAction = 0;
        w = false;
    }

    /**
     * Once the screen is set up, it waits for the remote config (at once when it is ready), then
     * the consent step runs and landing continues when it completes.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        x = new RemoteConfigListener(this);
        if (RemoteConfig.getInstance().ready) {
            x.onReady();
        } else {
            RemoteConfig.getInstance().registerListener(x);
        }
    }

    /**
     * What was left while paused goes on: landing (5), the consent step once the config got ready
     * (3), the wait that timed out (8), or the close path of an ad whose close callback didn't come.
     */
    @Override
    public void onResume() {
        super.onResume();
        i = false;
        if (pendingAction == 5) {
            pendingAction = 0;
            continueLanding();
        } else if (z == 3) {
            x.onReady();
        } else if (z == 8) {
            z = 6;
            t.post(new AppOpenRunnable(this, 0));
        } else if (z == 7 || z == 9) {
            t.post(new AppOpenRunnable(this, 1));
        }
        interstitialQueue.runAll();
    }

    @Override
    public void onPause() {
        i = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        RemoteConfig.getInstance().removeCallback(x);
        unregisterAppOpenWait();
        t.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
