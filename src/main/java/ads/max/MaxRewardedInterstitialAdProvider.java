package ads.max;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedInterstitialAd;

import app.ads4.AdLoader;
import app.ads4.AdsConfig;
import app.ads4.RewardedInterstitialAdapter;
import app.lifecycle.AppLogger2;
import rewarded.ResolutionAdListener;

/**
 * Rewarded interstitial provider on the MAX SDK. It holds at most one MaxRewardedInterstitialAd,
 * which loadAd replaces.
 */
public final class MaxRewardedInterstitialAdProvider implements RewardedInterstitialAdapter {

    public static final AppLogger2 logger = new AppLogger2("MaxRewardedInterstitialAdProvider");
    public final Context context;

    public MaxRewardedInterstitialAd rewardedInterstitialAd;
    public long loadAttemptTime;

    public MaxRewardedInterstitialAdProvider(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isReady() {
        return rewardedInterstitialAd != null && rewardedInterstitialAd.isReady();
    }

    @Override
    public final void pause() {
        logger.debug("==> pauseLoadAd");
    }

    @Override
    public final void resume() {
        logger.debug("==> resumeLoadAd");
        // As for the other formats, a load starts only when nothing is ready and the last attempt
        // began at least 60,000 ms ago.
        if (!this.isReady() && (this.loadAttemptTime <= 0L
                || SystemClock.elapsedRealtime() - this.loadAttemptTime >= 60000L)) {
            this.loadAd();
        } else {
            logger.debug("Is ready or loading, no need to load ad");
        }
    }

    @Override
    public final void loadAd() {
        AdsConfig config = AdLoader.getInstance().config;
        if (config == null) {
            return;
        }
        String unitId = config.rewardedInterstitialAdUnitId;
        if (TextUtils.isEmpty(unitId)) {
            logger.debug("RewardedInterstitialAdUnitId is empty, do not load");
            return;
        }
        if (this.isReady()) {
            logger.debug("Skip loading, already loaded");
            return;
        }
        this.loadAttemptTime = SystemClock.elapsedRealtime();
        this.rewardedInterstitialAd = new MaxRewardedInterstitialAd(unitId, context);
        this.rewardedInterstitialAd.loadAd();
    }

    @Override
    public final void showRewardedInterstitial(Activity activity, String scene, ResolutionAdListener listener) {
        if (!this.isReady()) {
            listener.onAdClosedOrFailedToShow(false);
            return;
        }
        final boolean[] rewardEarned = {false};
        this.rewardedInterstitialAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                rewardEarned[0] = true;
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                listener.onAdClosedOrFailedToShow(rewardEarned[0]);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                listener.onAdClosedOrFailedToShow(false);
            }
        });
        this.rewardedInterstitialAd.showAd();
    }
}
