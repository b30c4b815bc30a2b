package com.velvotra.director.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import adcore.AdController;
import app.ads.holder.NativeAdHolder;
import app.lifecycle.AppLogger2;

/** The developer screen for trying the ad formats: it holds the banner and native ad it shows. */
public class AdsDebugActivity extends AppCompatActivity {
    public static final AppLogger2 logger = new AppLogger2("AdsDebugActivity");
    public static final AppLogger2 LOG = logger;
    public static final AppLogger2 z = new AppLogger2("AdsDebugActivity");

    /** The ad providers the screen can try, registered by the ad director. */
    public static final List<Object> providers = new ArrayList<>();

    public NativeAdHolder v;
    /** The ads the screen shows; each is destroyed before the next is shown. */
    public AdController.Destroyable bannerAd;
    public AdController.Destroyable nativeAd;

    public static <T> T findProvider(Class<T> type) {
        for (Object provider : providers) {
            if (type.isInstance(provider)) {
                return type.cast(provider);
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Refreshes the screen after an ad changed: the held ads are dropped when destroyed. */
    public void A() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        invalidateOptionsMenu();
    }

    /** Shows the consent state again after it was changed from this screen. */
    public void refreshUmpStatus() {
        A();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }
}
