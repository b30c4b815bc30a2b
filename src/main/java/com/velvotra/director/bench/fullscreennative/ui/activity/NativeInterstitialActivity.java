/*
 * Full-screen activity that shows a preloaded native ad as an interstitial, with a count-down
 * button, colored system bars and a back key that works only once canFinish is set. onCreate takes
 * its callback out of the scene cache by the id in the intent. If the ad is ready it shows the ad
 * and calls onShow; if not, it finishes and calls onFailed. onDestroy releases a shown ad and
 * calls onDismiss, and onSaveInstanceState hands the callback back to the cache.
 */
package com.velvotra.director.bench.fullscreennative.ui.activity;

import Ga.AdLoadListener;

import app.ads4.AdLoader;
import app.ads4.NativeAdRenderer;

import X2.CountDownListener;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.velvotra.director.bench.fullscreennative.ui.view.CountDownProgressButton;
import com.welvelix.common.activity.ThinkActivity;

import db.AdsUtils;
import db.SceneCache;

import java.util.HashMap;

import sa.AppConstants;

public class NativeInterstitialActivity extends ThinkActivity {
    public static final AppConstants LOG = new AppConstants("NativeInterstitialActivity");
    public ViewGroup adContainer;
    /**
     * Defaults to false, so back presses are ignored until other code sets it.
     */
    public boolean canFinish;
    public InterstitialCallback callback;
    public CountDownProgressButton countDownButton;
    public String dataRepoCallbackId;
    public NativeAdRenderer nativeAd;
    public String sceneId;

    public interface InterstitialCallback {
        void onDismiss();

        void onFailed();

        void onShow();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558465);
        Window window = getWindow();
        int color = ContextCompat.getColor(this, 2131099679);
        AppConstants utilsLog = AdsUtils.LOG;
        // Clears a window flag, then paints the status bar with the same color that is later used
        // for the navigation bar.
        window.clearFlags(67108864);
        window.setStatusBarColor(color);
        Window navigationWindow = getWindow();
        int navigationColor = ContextCompat.getColor(this, 2131099679);
        // Dark navigation icons are requested only when the app is not in night mode.
        boolean lightNavigationBar = !AdsUtils.isNightMode(this);
        navigationWindow.clearFlags(134217728);
        navigationWindow.setNavigationBarColor(navigationColor);
        if (Build.VERSION.SDK_INT >= 26) {
            // 0x10 is the light navigation bar flag.
            int systemUiVisibility = navigationWindow.getDecorView().getSystemUiVisibility();
            // Sets or clears only that bit and keeps the other system UI flags of the decor view.
            int flags = lightNavigationBar ? systemUiVisibility | 0x10 : systemUiVisibility & ~0x10;
            navigationWindow.getDecorView().setSystemUiVisibility(flags);
        }
        this.adContainer = (ViewGroup) ((ViewGroup) findViewById(2131364017)).findViewById(2131363030);
        this.countDownButton = (CountDownProgressButton) findViewById(2131362058);
        // The count-down button reports to a listener bound to this activity.
        this.countDownButton.setCallback(new CountDownListener(this));
        this.sceneId = getIntent().getStringExtra("scene_id");
        this.dataRepoCallbackId = getIntent().getStringExtra("data_repo_callback_id");
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                NativeInterstitialActivity activity = NativeInterstitialActivity.this;
                // Until canFinish is true, the press is consumed and the activity stays open.
                if (activity.canFinish) {
                    activity.finish();
                }
            }
        });
        // The callback is handed over through the cache and taken out of it once read.
        SceneCache sceneCache = SceneCache.getInstance();
        Object storedCallback;
        if (this.dataRepoCallbackId == null) {
            storedCallback = null;
        } else {
            HashMap callbackMap = sceneCache.callbackMap;
            storedCallback = callbackMap.get(this.dataRepoCallbackId);
            callbackMap.remove(this.dataRepoCallbackId);
        }
        this.callback = (InterstitialCallback) storedCallback;
        InterstitialCallback interstitialCallback = this.callback;
        // With no callback there is nothing to report to, so the screen closes before any ad is
        // requested.
        if (interstitialCallback == null) {
            finish();
            return;
        }
        if (AdLoader.getInstance().isReady()) {
            // Unlike the app-open screen, there is no top bar to prepare here, so onShow follows
            // as soon as the ad is given its listener.
            this.nativeAd = AdLoader.getInstance().showNativeAd(new AdLoadListener(this, 7));
            interstitialCallback = this.callback;
            if (interstitialCallback != null) {
                interstitialCallback.onShow();
                return;
            }
            return;
        }
        LOG.info("Native ad is not ready, finish directly");
        // The failure is reported only after finish() has been requested.
        finish();
        interstitialCallback = this.callback;
        if (interstitialCallback != null) {
            interstitialCallback.onFailed();
        }
    }

    @Override
    public final void onDestroy() {
        NativeAdRenderer nativeAd = this.nativeAd;
        // A null ad means none was shown, so no dismissal is reported.
        if (nativeAd != null) {
            nativeAd.destroy();
            this.nativeAd = null;
            InterstitialCallback interstitialCallback = this.callback;
            if (interstitialCallback != null) {
                interstitialCallback.onDismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Hands the callback back to the cache under the intent's id, since onCreate removed it; a
        // recreated activity looks it up there again.
        SceneCache.getInstance().save(this.callback, this.dataRepoCallbackId);
        super.onSaveInstanceState(outState);
    }
}
