/*
 * Landing screen for the O_AppBackToFront ad placement, shown when the app returns to the
 * foreground. onCreate styles the bars for a dark background and reads how long the progress timer
 * should run. Each onResume starts a new DelayedTask over that duration, which onAdShown and
 * onDestroy cancel. onNextAction jumps the bar to 100. The base class decides when the ad is shown
 * and when the next action runs.
 */
package com.telrazo.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import ads.director.AdConfigHelper;

import app.bridge.BridgeWrapper;

import com.velvotra.director.activity.BaseAppOpenLandingActivity;
import com.welvelix.common.ui.view.HorizontalProgressBar;

import core.ActivityInitializer;

import insets.InsetsControllerApi30;
import insets.InsetsControllerApi35;
import insets.InsetsControllerLegacy;

import app.lifecycle.AppLogger2;

import app.misc.AppConstants;

import one.drama.shorts.R;

import presenter.ActivityPresenter;

import app.listeners.DelayedTask;

public class BackToFrontLandingActivity extends BaseAppOpenLandingActivity<ActivityPresenter> {
    public static final AppLogger2 LOG = new AppLogger2("BackToFrontLandingActivity");

    public HorizontalProgressBar progressBar;
    public DelayedTask progressTimer = null;
    /**
     * Static, so every instance shares the duration read in the latest onCreate; onResume reads
     * it, so it must be set before the first resume.
     */
    public static long fakeProgressDuration = 0;

    @Override
    public final String getAdPlacement() {
        return "O_AppBackToFront";
    }

    @Override
    public final void onNextAction() {
        super.onNextAction();
        LOG.debug("nextAction, set Progress to 100");
        progressBar.setProgress(100);
    }

    @Override
    public final void onAdShown() {
        progressTimer.cancel();
        LOG.debug("onAdShown, cancel fake progress timer");
    }

    @Override
    public final boolean hasLaunchedBefore() {
        SharedPreferences prefs = getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        // Any stored launch count above zero counts as launched before; missing preferences or a
        // missing key give 0 and so false.
        int launchTimes = prefs != null ? prefs.getInt("launch_times", 0) : 0;
        return launchTimes > 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityInitializer.initialize();
        Window window = getWindow();
        View decorView = window.getDecorView();
        BridgeWrapper bridgeWrapper = new BridgeWrapper(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        // Navigation bar appearance through the insets controller matching the API level
        (sdkInt >= 35 ? new InsetsControllerApi35(window, bridgeWrapper)
                : sdkInt >= 30 ? new InsetsControllerApi30(window, bridgeWrapper)
                : new InsetsControllerLegacy(window, bridgeWrapper)).setLightNavigationBars(false);
        // False turns off the light status bar appearance, matching the navigation bar setting
        // above.
        AppConstants.setLightStatusBar(getWindow(), false);

        fakeProgressDuration = AdConfigHelper.getAppOpenAdDuration();

        setContentView(R.layout.activity_landing);
        progressBar = findViewById(R.id.hpb_landing);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    @Override
    public final int getLayoutType() {
        return 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new timer is made on every resume with the duration from onCreate; onAdShown and
        // onDestroy cancel the one held in this field.
        progressTimer = new DelayedTask(this, fakeProgressDuration);
        progressTimer.start();
    }
}
