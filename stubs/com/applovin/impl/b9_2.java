// Stand-in for the AppLovin SDK (not served here): called members only. This class carries the
// app's deferred ad steps that the callers post under this name.
package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

import ads.admob.AdmobNativeAdPresenter;
import ads.max.MaxBannerAdListener;
import ads.max.MaxBannerAdProvider;
import app.banner.BannerLoadCallback;
import app.lifecycle.AppLogger2;

/**
 * One deferred ad step, chosen by kind. 8 attaches a MAX banner to its container and loads it;
 * 15 renders a native ad again on the main thread. 9, 16 and 17 follow a shown ad (close, paid)
 * and 12 renders a loaded MRAID ad; with no ad ever loaded here they only log. Built without a
 * kind it holds a window's system bar styles.
 */
public final class b9_2 implements Runnable {
    public static final AppLogger2 LOG = new AppLogger2("AdSteps");

    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int kind;

    public b9_2(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.kind = kind;
    }

    /** System bars: controller, status bar style, navigation bar style, activity, decor view. */
    public b9_2(Object controller, Object statusBarStyle, Object navigationBarStyle, Object activity, Object decorView) {
        this(controller, statusBarStyle, navigationBarStyle, activity, decorView, 0);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                return;
            case 8: {
                MaxBannerAdProvider provider = (MaxBannerAdProvider) a;
                MaxAdView adView = (MaxAdView) b;
                BannerLoadCallback callback = (BannerLoadCallback) c;
                ViewGroup container = (ViewGroup) d;
                Context context = (Context) e;
                container.removeAllViews();
                container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                adView.setListener(new MaxBannerAdListener(provider, adView, callback));
                adView.loadAd();
                return;
            }
            case 15:
                ((AdmobNativeAdPresenter) a).renderAd((ViewGroup) b,
                        (androidx.media3.exoplayer.trackselection.b_2) c, (String) d,
                        (app.ads4.NativeAdShowCallback) e);
                return;
            default:
                LOG.debug("==> ad step " + kind + " for " + a);
        }
    }
}
