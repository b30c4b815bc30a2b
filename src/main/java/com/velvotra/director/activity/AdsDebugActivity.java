package com.velvotra.director.activity;

import android.os.Bundle;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.torvetor.TorveTor;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import adcore.AdController;
import app.ads.holder.NativeAdHolder;
import app.ads.listener.ClickDispatcher;
import app.debug.DebugActionHandler;
import app.lifecycle.AppLogger2;
import app.torvetor.item.BaseListAdapter;
import app.torvetor.item.TextOperationItemView;
import app.torvetor.item.TorveTorItemView;
import mvp.MvpPresenter;
import one.drama.shorts.R;
import titlebar.TitleBarConfigure;

/**
 * The developer screen for trying the ad formats (the developer screen's "Ads Debug" row opens it):
 * one row per action DebugActionHandler knows, by its item id; it holds the banner and native ad it shows.
 */
public class AdsDebugActivity extends ThemedBaseActivity<MvpPresenter> {
    public static final AppLogger2 logger = new AppLogger2("AdsDebugActivity");
    public static final AppLogger2 LOG = logger;
    public static final AppLogger2 z = new AppLogger2("AdsDebugActivity");

    /** The ad providers the screen can try, registered at the ad director's set-up (MainApplication). */
    public static final List<Object> providers = new ArrayList<>();

    public NativeAdHolder v;
    /** The ads the screen shows; each is destroyed before the next is shown. */
    public AdController.Destroyable bannerAd;
    public AdController.Destroyable nativeAd;

    /** Each row: the item id DebugActionHandler acts on, and its label. */
    static final int[][] ROWS = {
            {5, R.string.ads_debug_tool}, {7, R.string.ads_debug_banner}, {8, R.string.ads_debug_native},
            {9, R.string.ads_debug_interstitial}, {10, R.string.ads_debug_rewarded}, {11, R.string.ads_debug_clear},
            {14, R.string.ads_debug_native_loader}, {15, R.string.ads_debug_ump_update}, {16, R.string.ads_debug_ump_form},
            {17, R.string.ads_debug_ump_clear}, {18, R.string.ads_debug_ump_tc}, {19, R.string.ads_debug_bench_interstitial},
            {20, R.string.ads_debug_bench_app_open}, {21, R.string.ads_debug_native_interstitial},
            {22, R.string.ads_debug_native_app_open}};
    public final DebugActionHandler itemClickListener = new DebugActionHandler(this, 0);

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
        setContentView(R.layout.activity_ads_debug);
        TitleBarConfigure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(getString(R.string.ads_debug));
        configure.setBackClickListener(new ClickDispatcher(this, 0));
        configure.apply();
        ArrayList<TorveTorItemView> rows = new ArrayList<>();
        for (int[] row : ROWS) {
            TorveTorItemView item = new TextOperationItemView(this, row[0], getString(row[1]));
            item.setThinkItemClickListener(itemClickListener);
            rows.add(item);
        }
        ((TorveTor) findViewById(R.id.tlv_data)).setAdapter(new BaseListAdapter(rows));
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
