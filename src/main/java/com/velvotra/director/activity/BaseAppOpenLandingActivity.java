package com.velvotra.director.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import ads.director.UmpConsentTask;

import app.ads.listener.AppOpenAdCallback;
import app.ads4.AdLoader;
import app.ads4.InterstitialAdapter;
import app.lifecycle.AppLogger2;
import refs.RefHolder;
import tasks.InterstitialQueue;
import ump.UmpCallback;

/**
 * Base of the landing screens that may show an app-open ad before moving on. Once the screen is
 * created and consent is settled, landing continues: the app-open placement is decided, then the
 * next action runs (or waits, while the
 * screen is paused, until it resumes). An app-open ad shown over the screen reports back through
 * C() (shown), z() (failed to show) and y() (dismissed); a failed or dismissed ad moves on to the
 * next action too.
 *
 * @param <P> the presenter type of the screen
 */
public abstract class BaseAppOpenLandingActivity<P> extends ThemedBaseActivity {
    public static final AppLogger2 LOG = new AppLogger2("BaseAppOpenLandingActivity");
    public static final AppLogger2 y = new AppLogger2("BaseAppOpenLandingActivity");

    /** The app-open ad's state as its callbacks set it; 9 once an ad was shown. */
    public static int z;
    /** The state the landing screens read: 9 once an ad was shown. */
    public static int adState;
    /** An action left for the screen to run when it resumes (5: continue landing), 0 for none. */
    public static int pendingAction;

    public boolean paused;
    public boolean shouldAddToInterstitialQueue;
    public final InterstitialQueue interstitialQueue = new InterstitialQueue();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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

    /** The app-open ad was dismissed: landing moves on. */
    public void y() {
        adState = z;
        onNextAction();
    }

    /** Moves on from the landing step, or leaves that for the resume while paused. */
    public void continueLanding() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (paused) {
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
        // Trying to show: the callbacks report shown (C), failed (z) or dismissed (y); with no
        // config or app-open adapter the failure comes at once.
        z = 6;
        AppOpenAdCallback callback = new AppOpenAdCallback(new RefHolder(this));
        InterstitialAdapter appOpen = adLoader.adapter;
        if (adLoader.config != null && appOpen != null) {
            appOpen.showInterstitial(this, placement, callback);
        } else {
            callback.onAdFailedToShow();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        z = 0;
        adState = 0;
        pendingAction = 0;
    }

    /**
     * Once the screen is set up, the consent step runs (where consent is not required it starts
     * the ads at once) and landing continues when it completes.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mainHandler.post(new UmpConsentTask(this, new UmpCallback() {
            @Override
            public void onUmpRequestComplete() {
            }

            @Override
            public void onComplete() {
                continueLanding();
            }
        }, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (pendingAction == 5) {
            pendingAction = 0;
            continueLanding();
        }
        interstitialQueue.runAll();
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
