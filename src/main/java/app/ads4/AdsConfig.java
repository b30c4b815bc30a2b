/*
 * Holds ad settings in final fields: unit ids per ad format, an app-open fallback id and flag, a
 * banner scene mapping, retry and timeout values, loading switches, a mediation id and preload
 * buffer sizes. getAdUnitId turns an ad type into the matching unit id and resolves the app-open
 * fallback along the way. equals and hashCode cover all twenty fields, and toString also prints
 * several fixed values that are not stored in any field.
 */
package app.ads4;

import android.text.TextUtils;

import app.animation.GenderCodec;

import com.telrazo.activities.BackToFrontLandingActivity;

import java.util.Map;
import java.util.Objects;

public final class AdsConfig {
    public final String bannerAdUnitId;
    /**
     * equals compares this through Objects.equals, which uses Map.equals, so two configs with
     * different map instances but the same entries are equal.
     */
    public final Map bannerAdSceneToAdUnit;
    public final String interstitialAdUnitId;
    public final int admobInterstitialPreloadBufferSize;
    public final String rewardedAdUnitId;
    public final int admobRewardedPreloadBufferSize;
    public final String rewardedInterstitialAdUnitId;
    public final String appOpenAdUnitId;
    /**
     * Returned for app-open requests instead of appOpenAdUnitId when appOpenAdmobAlwaysFallback is
     * true or when appOpenAdUnitId is null or empty.
     */
    public final String appOpenAdUnitIdAdmobFallback;
    public final boolean appOpenAdmobAlwaysFallback;
    public final int admobAppOpenPreloadBufferSize;
    public final String nativeAdUnitId;
    public final int admobNativePreloadBufferSize;
    public final String fullScreenNativeAdUnitId;
    /**
     * Base delay that AdRetryHelper doubles on each attempt; it is compared there against a 30000
     * ms cap, so it is in milliseconds.
     */
    public final long retryInterval;
    public final long timeoutTimeBeforeSecondAdsLoad;
    public final boolean mute;
    public final boolean disableBackupAdLoading;
    public final boolean disableAutoAdLoading;
    public final String mediationAppId;

    /**
     * Arguments are positional, many share a type, and their order differs from the field order
     * (the interstitial, rewarded, native and full-screen native ids come before the banner id). A
     * swapped pair of Strings or ints still compiles, so match the parameter list, not the fields.
     */
    public AdsConfig(String interstitialAdUnitId, String rewardedAdUnitId, String nativeAdUnitId, String fullScreenNativeAdUnitId, String bannerAdUnitId, String appOpenAdUnitId, String appOpenAdUnitId_AdmobFallback, boolean appOpenAdmobAlwaysFallback, String rewardedInterstitialAdUnitId, long retryInterval, boolean mute, boolean disableBackupAdLoading, boolean disableAutoAdLoading, Map bannerAdSceneToAdUnit, String mediationAppId, int admobAppOpenPreloadBufferSize, int admobInterstitialPreloadBufferSize, int admobNativePreloadBufferSize, int admobRewardedPreloadBufferSize, long timeoutTimeBeforeSecondAdsLoad) {
        this.interstitialAdUnitId = interstitialAdUnitId;
        this.rewardedAdUnitId = rewardedAdUnitId;
        this.nativeAdUnitId = nativeAdUnitId;
        this.fullScreenNativeAdUnitId = fullScreenNativeAdUnitId;
        this.bannerAdUnitId = bannerAdUnitId;
        this.appOpenAdUnitId = appOpenAdUnitId;
        this.appOpenAdUnitIdAdmobFallback = appOpenAdUnitId_AdmobFallback;
        this.appOpenAdmobAlwaysFallback = appOpenAdmobAlwaysFallback;
        this.rewardedInterstitialAdUnitId = rewardedInterstitialAdUnitId;
        this.retryInterval = retryInterval;
        this.mute = mute;
        this.disableBackupAdLoading = disableBackupAdLoading;
        this.disableAutoAdLoading = disableAutoAdLoading;
        this.bannerAdSceneToAdUnit = bannerAdSceneToAdUnit;
        this.mediationAppId = mediationAppId;
        this.admobAppOpenPreloadBufferSize = admobAppOpenPreloadBufferSize;
        this.admobInterstitialPreloadBufferSize = admobInterstitialPreloadBufferSize;
        this.admobNativePreloadBufferSize = admobNativePreloadBufferSize;
        this.admobRewardedPreloadBufferSize = admobRewardedPreloadBufferSize;
        this.timeoutTimeBeforeSecondAdsLoad = timeoutTimeBeforeSecondAdsLoad;
    }

    /**
     * GenderCodec.ordinal gives the switch index. Indexes 0 to 6 pick a unit id and any other
     * index returns null, so callers must handle null as well as empty ids.
     */
    public final String getAdUnitId(int adType) {
        switch (GenderCodec.ordinal(adType)) {
            case 0:
                return this.interstitialAdUnitId;
            case 1:
                return this.rewardedAdUnitId;
            case 2:
                return this.bannerAdUnitId;
            case 3:
                return this.nativeAdUnitId;
            case 4:
                return this.fullScreenNativeAdUnitId;
            case 5:
                // TextUtils.isEmpty is true for both null and empty text. With the flag false, an
                // empty appOpenAdUnitId returns the fallback and a non-empty one is returned as
                // is; with the flag true, the fallback is returned whatever the primary id holds.
                if (this.appOpenAdmobAlwaysFallback || TextUtils.isEmpty(this.appOpenAdUnitId)) {
                    return this.appOpenAdUnitIdAdmobFallback;
                }
                return this.appOpenAdUnitId;
            case 6:
                return this.rewardedInterstitialAdUnitId;
            default:
                return null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Requires the exact class, and a null argument returns false; because AdsConfig is final,
        // this matches an instanceof check.
        if (other == null || AdsConfig.class != other.getClass()) {
            return false;
        }
        AdsConfig otherConfig = (AdsConfig) other;
        // Objects.equals treats two nulls as equal, so two configs that lack the same unit ids
        // still compare equal.
        if (this.appOpenAdmobAlwaysFallback != otherConfig.appOpenAdmobAlwaysFallback || this.retryInterval != otherConfig.retryInterval || this.mute != otherConfig.mute || this.disableBackupAdLoading != otherConfig.disableBackupAdLoading || this.disableAutoAdLoading != otherConfig.disableAutoAdLoading || !Objects.equals(this.interstitialAdUnitId, otherConfig.interstitialAdUnitId) || !Objects.equals(this.rewardedAdUnitId, otherConfig.rewardedAdUnitId) || !Objects.equals(this.nativeAdUnitId, otherConfig.nativeAdUnitId) || !Objects.equals(this.fullScreenNativeAdUnitId, otherConfig.fullScreenNativeAdUnitId) || !Objects.equals(this.bannerAdUnitId, otherConfig.bannerAdUnitId) || !Objects.equals(this.appOpenAdUnitId, otherConfig.appOpenAdUnitId) || !Objects.equals(this.appOpenAdUnitIdAdmobFallback, otherConfig.appOpenAdUnitIdAdmobFallback) || !BackToFrontLandingActivity.class.equals(BackToFrontLandingActivity.class) || !Objects.equals(this.rewardedInterstitialAdUnitId, otherConfig.rewardedInterstitialAdUnitId) || !Objects.equals(this.bannerAdSceneToAdUnit, otherConfig.bannerAdSceneToAdUnit) || !Objects.equals(this.mediationAppId, otherConfig.mediationAppId)) {
            return false;
        }
        if (this.admobAppOpenPreloadBufferSize != otherConfig.admobAppOpenPreloadBufferSize || this.admobInterstitialPreloadBufferSize != otherConfig.admobInterstitialPreloadBufferSize || this.admobNativePreloadBufferSize != otherConfig.admobNativePreloadBufferSize || this.admobRewardedPreloadBufferSize != otherConfig.admobRewardedPreloadBufferSize || this.timeoutTimeBeforeSecondAdsLoad != otherConfig.timeoutTimeBeforeSecondAdsLoad) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes every field that equals compares, so equal configs hash alike. The class literal,
        // null, Boolean.FALSE, 3, 2 and Boolean.TRUE are the same for every instance, only shift
        // the result, and match the fixed values that toString prints.
        return Objects.hash(this.interstitialAdUnitId, this.rewardedAdUnitId, this.nativeAdUnitId, this.fullScreenNativeAdUnitId, this.bannerAdUnitId, this.appOpenAdUnitId, this.appOpenAdUnitIdAdmobFallback, Boolean.valueOf(this.appOpenAdmobAlwaysFallback), BackToFrontLandingActivity.class, this.rewardedInterstitialAdUnitId, Long.valueOf(this.retryInterval), Boolean.valueOf(this.mute), Boolean.valueOf(this.disableBackupAdLoading), Boolean.valueOf(this.disableAutoAdLoading), this.bannerAdSceneToAdUnit, this.mediationAppId, null, Boolean.FALSE, 3, 2, Integer.valueOf(this.admobAppOpenPreloadBufferSize), Integer.valueOf(this.admobInterstitialPreloadBufferSize), Integer.valueOf(this.admobNativePreloadBufferSize), Integer.valueOf(this.admobRewardedPreloadBufferSize), Boolean.TRUE, Long.valueOf(this.timeoutTimeBeforeSecondAdsLoad));
    }

    @Override
    public final String toString() {
        // The waterfall units, native video mute, media aspect ratio, AdChoices position and peek
        // eCPM entries are printed as fixed text rather than read from fields; string fields
        // appear inside single quotes.
        return com.ss.ttvideoengine.a_2.l(new StringBuilder("AdsConfig{interstitialAdUnitId='").append(this.interstitialAdUnitId)
                .append("', rewardedAdUnitId='").append(this.rewardedAdUnitId).append("', nativeAdUnitId='").append(this.nativeAdUnitId)
                .append("', fullScreenNativeAdUnitId='").append(this.fullScreenNativeAdUnitId).append("', bannerAdUnitId='").append(this.bannerAdUnitId)
                .append("', appOpenAdUnitId='").append(this.appOpenAdUnitId).append("', appOpenAdUnitId_AdmobFallback='").append(this.appOpenAdUnitIdAdmobFallback)
                .append("', appOpenAdmobAlwaysFallback=").append(this.appOpenAdmobAlwaysFallback).append(", backToFrontActivityClass=")
                .append(BackToFrontLandingActivity.class).append(", rewardedInterstitialAdUnitId='").append(this.rewardedInterstitialAdUnitId)
                .append("', retryInterval=").append(this.retryInterval).append(", mute=").append(this.mute).append(", disableBackupAdLoading=")
                .append(this.disableBackupAdLoading).append(", disableAutoAdLoading=").append(this.disableAutoAdLoading).append(", bannerAdSceneToAdUnit=").append(this.bannerAdSceneToAdUnit)
                .append(", mediationAppId='").append(this.mediationAppId)
                .append("', admobWaterfallUnits=null, admobNativeAdVideoStartMuted=false, admobNativeAdMediaAspectRatio=3, admobNativeAdAdChoicesPosition=2, admobAppOpenPreloadBufferSize=")
                .append(this.admobAppOpenPreloadBufferSize).append(", admobInterstitialPreloadBufferSize=").append(this.admobInterstitialPreloadBufferSize)
                .append(", admobNativePreloadBufferSize=").append(this.admobNativePreloadBufferSize).append(", admobRewardedPreloadBufferSize=")
                .append(this.admobRewardedPreloadBufferSize).append(", admobPeekEcpm=true, timeoutTimeBeforeSecondAdsLoad="), this.timeoutTimeBeforeSecondAdsLoad, '}');
    }
}
