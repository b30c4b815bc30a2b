/*
 * Receives the events of one shown rewarded ad and queues a task for each through AppContext.post.
 * Each task carries values from the preloadId, ad unit, adId, caller listener and rewardGranted
 * flag. AdmobRewardedAdProvider.showAd creates this callback for each show and hands the same
 * AtomicBoolean to the reward listener passed to show(). The dismiss task therefore works with the
 * one flag object shared with the reward path.
 */
package ads.admob;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.types.PaidValue;
import ads.types.ShowError;
import app.lifecycle.AppContext;
import app.rewarded.RewardedAd2;
import app.rewarded.RewardedEventCallback;
import app.support2.CallbackTask;
import app.task2.TaskRunner;
import com.applovin.impl.b9_2;
import ads.RewardedShowCallback;
import tasks.AdIdTask;

public final class AdmobRewardedAdCallback implements RewardedEventCallback {

    public final AdmobRewardedAdProvider provider;
    public final String preloadId;
    public final RewardedAd2 ad;
    public final String adId;
    public final AtomicBoolean rewardGranted;
    public final RewardedShowCallback listener;

    public AdmobRewardedAdCallback(AdmobRewardedAdProvider provider, String preloadId, RewardedAd2 ad, String adId, AtomicBoolean rewardGranted, RewardedShowCallback listener) {
        this.provider = provider;
        this.preloadId = preloadId;
        this.ad = ad;
        this.adId = adId;
        this.rewardGranted = rewardGranted;
        this.listener = listener;
    }

    @Override
    public void onAdDismissed() {
        // Dismissal is the only event whose task receives rewardGranted.
        AppContext.post(new TaskRunner(18, adId, rewardGranted, listener, ad));
    }

    @Override
    public void onAdClicked() {
        // Clicks carry only the adId.
        AppContext.post(new AdIdTask(adId, 3));
    }

    @Override
    public void onAdShowed() {
        // Show and failure tasks get the caller's listener and the ad, but not the flag.
        AppContext.post(new CallbackTask(ad, listener, adId));
    }

    @Override
    public void onAdPaid(PaidValue value) {
        AppContext.post(new b9_2(this, preloadId, ad, value, adId, 16));
    }

    @Override
    public void onAdFailedToShow(ShowError error) {
        AppContext.post(new CallbackTask(10, listener, ad));
    }
}
