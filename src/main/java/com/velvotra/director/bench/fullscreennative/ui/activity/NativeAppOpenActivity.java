/*
 * Full-screen activity that shows a preloaded native ad as an app-open screen and reports to a
 * callback that was handed over through the scene cache. onCreate takes the callback by the id in
 * the intent. It then either shows the ad and calls onShow, or finishes and calls onFailed.
 * onDestroy releases the ad and calls onDismiss, and without a callback the activity closes at
 * once.
 */
package com.velvotra.director.bench.fullscreennative.ui.activity;

import A4.AdShowListener;
import A4.TopBarClickListener;

import app.ads4.AdLoader;
import app.ads4.NativeAdRenderer;

import Ga.ViewTask;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.velvotra.director.bench.fullscreennative.ui.view.NativeAppOpenTopBar;
import com.welvelix.common.activity.ThinkActivity;

import db.SceneCache;

import java.util.HashMap;

import sa.AppConstants;

public class NativeAppOpenActivity extends ThinkActivity {
    public static final AppConstants LOG = new AppConstants("NativeAppOpenActivity");
    public ViewGroup adContainer;
    public AppOpenCallback callback;
    public String dataRepoCallbackId;
    public NativeAdRenderer nativeAd;
    public String sceneId;
    public NativeAppOpenTopBar topBar;

    public interface AppOpenCallback {
        void onDismiss();

        void onFailed();

        void onShow();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the screen appears without an opening animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(2131558464);
        this.adContainer = (ViewGroup) ((ViewGroup) findViewById(2131364017)).findViewById(2131363030);
        this.topBar = (NativeAppOpenTopBar) findViewById(2131363713);
        this.topBar.setCallback(new TopBarClickListener(this, 7));
        this.sceneId = getIntent().getStringExtra("scene_id");
        this.dataRepoCallbackId = getIntent().getStringExtra("data_repo_callback_id");
        // Because it is registered enabled, the no-op callback consumes every back press for as
        // long as this activity is alive.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(true));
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
        this.callback = (AppOpenCallback) storedCallback;
        AppOpenCallback appOpenCallback = this.callback;
        // With no callback there is nothing to report to, so the activity closes without trying to
        // show an ad.
        if (appOpenCallback == null) {
            finish();
            return;
        }
        if (AdLoader.getInstance().isReady()) {
            this.nativeAd = AdLoader.getInstance().showNativeAd(new AdShowListener(this, 3));
            NativeAppOpenTopBar bar = this.topBar;
            // The top bar starts with the skip control hidden and the progress ring shown, and the
            // delayed task is posted on the bar itself 5 ms later.
            bar.skipView.setVisibility(View.INVISIBLE);
            bar.progressBar.setVisibility(View.VISIBLE);
            bar.countingDown = false;
            bar.postDelayed(new ViewTask(bar, 7), 5L);
            appOpenCallback = this.callback;
            if (appOpenCallback != null) {
                appOpenCallback.onShow();
                return;
            }
            return;
        }
        LOG.info("Native ad is not ready, finish directly");
        // onFailed is called after finish() has been requested, so the caller learns that no ad
        // was shown.
        finish();
        appOpenCallback = this.callback;
        if (appOpenCallback != null) {
            appOpenCallback.onFailed();
        }
    }

    @Override
    public final void onDestroy() {
        NativeAdRenderer nativeAd = this.nativeAd;
        // onDismiss fires only when an ad was actually shown, so a failed or callback-less start
        // never reports a dismissal.
        if (nativeAd != null) {
            nativeAd.destroy();
            this.nativeAd = null;
            AppOpenCallback appOpenCallback = this.callback;
            if (appOpenCallback != null) {
                appOpenCallback.onDismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Passes the callback and its id to the scene cache, because onCreate removed it from
        // there; a recreated activity reads the same id from its intent and looks it up again.
        SceneCache.getInstance().save(this.callback, this.dataRepoCallbackId);
        super.onSaveInstanceState(outState);
    }
}
