/*
 * Adapter for Google Mobile Ads mediation that serves banner, interstitial, native and rewarded
 * requests by loading them again through the Google Mobile Ads SDK itself. Each load method
 * follows the same path. It reads the "parameter" server string and turns it into an ad unit id
 * with AdHelper.getAdUnitId. If no id comes back, it fails the request with error code 202.
 * Otherwise it starts an SDK load whose listener or callback is built around a holder pairing the
 * mediation configuration with its load callback. Version methods parse fixed dotted strings into
 * VersionInfo.
 */
package com.google.ads.mediation.thgoogleadmanager;

import Ba.AdHelper;

import G8.StringUtils;

import Q2.NativeAdLoadedListener;

import U5.BannerAdHolder;
import U5.BannerAdListener;
import U5.InterstitialLoadCallback;
import U5.InterstitialAdHolder;
import U5.NativeAdListener;
import U5.NativeAdHolder;
import U5.RewardedLoadCallback;
import U5.RewardedAdHolder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.List;

public class GamAdNetworkCustomEvent extends Adapter {
    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Reports success at once without reading the context or configuration list, so no setup
        // work happens before the load methods run.
        Log.d("$GamAdNetwork", "initialize");
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        Log.d("$GamAdNetwork", "loadBannerAd");
        // The holder keeps the configuration and load callback together, and the AdView is stored
        // on it so that BannerAdListener, given the same holder, can reach the view.
        BannerAdHolder bannerAdHolder = new BannerAdHolder(mediationBannerAdConfiguration, mediationAdLoadCallback);
        bannerAdHolder.adView = new AdView(mediationBannerAdConfiguration.getContext());
        // Bundle.getString returns null when the key is absent, so a missing parameter reaches
        // getAdUnitId as null.
        String parameter = mediationBannerAdConfiguration.getServerParameters().getString("parameter");
        String adUnitId = AdHelper.getAdUnitId(parameter);
        // A null or empty id ends the request here through onFailure with code 202, and no SDK
        // request is started.
        if (adUnitId == null || TextUtils.isEmpty(adUnitId)) {
            String message = StringUtils.concat("Failed to load banner ad from Gam. Missing or invalid ad unit id. Parameter: ", parameter);
            AdError adError = AdHelper.createAdError(202, message);
            Log.e("$GamBannerAd", message);
            mediationAdLoadCallback.onFailure(adError);
            return;
        }
        Log.d("$GamBannerAd", "loading banner, adUnitId: ".concat(adUnitId));
        // The unit id and size must both be set on the AdView before loadAd, and the SDK allows
        // each to be set only once per view.
        bannerAdHolder.adView.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The size is the one the mediation configuration asks for.
        AdSize adSize = mediationBannerAdConfiguration.getAdSize();
        bannerAdHolder.adView.setAdSize(adSize);
        // The listener is attached before loadAd so that events from this load are delivered to
        // the holder rather than lost.
        bannerAdHolder.adView.setAdListener(new BannerAdListener(bannerAdHolder));
        bannerAdHolder.adView.loadAd(adRequest);
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        Log.d("$GamAdNetwork", "loadInterstitialAd");
        InterstitialAdHolder interstitialAdHolder = new InterstitialAdHolder(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        // The request is built before the id check, so on the failure path it is simply discarded.
        AdRequest adRequest = new AdRequest.Builder().build();
        String parameter = mediationInterstitialAdConfiguration.getServerParameters().getString("parameter");
        String adUnitId = AdHelper.getAdUnitId(parameter);
        if (adUnitId == null || TextUtils.isEmpty(adUnitId)) {
            String message = StringUtils.concat("Failed to load interstitial ad from Gam. Missing or invalid ad unit id. Parameter: ", parameter);
            AdError adError = AdHelper.createAdError(202, message);
            Log.e("$GamInterstitialAd", message);
            mediationAdLoadCallback.onFailure(adError);
            return;
        }
        Log.d("$GamInterstitialAd", "loading interstitial, adUnitId: ".concat(adUnitId));
        // The load is static and asynchronous: this method returns at once, and the outcome
        // arrives later on the InterstitialLoadCallback that wraps the holder.
        InterstitialAd.load(mediationInterstitialAdConfiguration.getContext(), adUnitId, adRequest, new InterstitialLoadCallback(interstitialAdHolder));
    }

    @Override
    public void loadNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
        Log.d("$GamAdNetwork", "loadNativeAd");
        NativeAdHolder nativeAdHolder = new NativeAdHolder(mediationNativeAdConfiguration, mediationAdLoadCallback);
        // Configuration and callback are read back from the holder, so they are the same objects
        // passed into this method.
        MediationAdConfiguration mediationAdConfiguration = nativeAdHolder.configuration;
        String parameter = mediationAdConfiguration.getServerParameters().getString("parameter");
        String adUnitId = AdHelper.getAdUnitId(parameter);
        if (adUnitId == null || TextUtils.isEmpty(adUnitId)) {
            String message = StringUtils.concat("Failed to load native ad from Gam. Missing or invalid ad unit id. Parameter: ", parameter);
            AdError adError = AdHelper.createAdError(202, message);
            Log.e("$GamNativeAd", message);
            // Failure goes through the holder's callback field, which is the
            // mediationAdLoadCallback given to the constructor.
            nativeAdHolder.callback.onFailure(adError);
            return;
        }
        Log.d("$GamNativeAd", "loading native, adUnitId: ".concat(adUnitId));
        // One AdLoader is built per request with the configuration's context and the resolved id,
        // native results going to NativeAdLoadedListener and other ad events to NativeAdListener,
        // both sharing the holder, with default native options and a fresh empty request.
        new AdLoader.Builder(mediationAdConfiguration.getContext(), adUnitId).forNativeAd(new NativeAdLoadedListener(nativeAdHolder, 1)).withAdListener(new NativeAdListener(nativeAdHolder)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        Log.d("$GamAdNetwork", "loadRewardedAd");
        RewardedAdHolder rewardedAdHolder = new RewardedAdHolder(mediationRewardedAdConfiguration, mediationAdLoadCallback);
        AdRequest adRequest = new AdRequest.Builder().build();
        String parameter = mediationRewardedAdConfiguration.getServerParameters().getString("parameter");
        String adUnitId = AdHelper.getAdUnitId(parameter);
        if (adUnitId == null || TextUtils.isEmpty(adUnitId)) {
            String message = StringUtils.concat("Failed to load rewarded ad from Gam. Missing or invalid ad unit id. Parameter: ", parameter);
            AdError adError = AdHelper.createAdError(202, message);
            Log.e("$GamRewardedAd", message);
            mediationAdLoadCallback.onFailure(adError);
            return;
        }
        Log.d("$GamRewardedAd", "loading rewarded, adUnitId: ".concat(adUnitId));
        // The load is asynchronous like the interstitial path, with the result delivered to
        // RewardedLoadCallback, which wraps the holder.
        RewardedAd.load(mediationRewardedAdConfiguration.getContext(), adUnitId, adRequest, new RewardedLoadCallback(rewardedAdHolder));
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        String version = "24.4.0";
        // The split pattern is escaped because a bare "." is a regex matching any character.
        String[] parts = version.split("\\.");
        // "24.4.0" splits into [24, 4, 0] and gives VersionInfo(24, 4, 0). A non-numeric part
        // makes Integer.parseInt throw NumberFormatException instead of reaching the fallback.
        if (parts.length >= 3) {
            return new VersionInfo(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        }
        Log.w("$GamAdNetwork", "Unexpected sdk version format: " + version + ". Returning 0.0.0 for sdk version.");
        return new VersionInfo(0, 0, 0);
    }

    @Override
    public VersionInfo getVersionInfo() {
        String version = "24.4.0.0";
        String[] parts = version.split("\\.");
        if (parts.length >= 4) {
            int major = Integer.parseInt(parts[0]);
            int minor = Integer.parseInt(parts[1]);
            int micro = (Integer.parseInt(parts[2]) * 100) + Integer.parseInt(parts[3]);
            if (parts.length >= 5) {
                // A fifth part adds another base-100 place, so "1.2.3.4.5" gives 304*100+5 =
                // 30405.
                micro = (micro * 100) + Integer.parseInt(parts[4]);
            }
            return new VersionInfo(major, minor, micro);
        }
        // Strings with fewer than four parts fall back to 0.0.0 after the warning is logged.
        Log.w("$GamAdNetwork", "Unexpected adapter version format: " + version + ". Returning 0.0.0 for adapter version.");
        return new VersionInfo(0, 0, 0);
    }
}
