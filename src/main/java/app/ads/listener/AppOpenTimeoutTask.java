/*
 * Shows an app open ad for the landing activity held in a RefHolder and checks the outcome. Action
 * 1 shows the interstitial with an AppOpenAdCallback over the same holder, then posts action 2 to
 * run 2000 ms later. That check reports a failure only if the shared static z still holds 6 by
 * then; onAdShowed stores 9, which makes the check do nothing. Action 0 handles a wait timeout by
 * falling back to a house ad or by reporting not_ready.
 */
package app.ads.listener;

import com.velvotra.director.activity.BaseAppOpenLandingActivity;

import app.ads4.AdLoader;
import app.ads4.InterstitialAdapter;
import houseads.HouseAd;
import houseads.HouseAdManager;
import houseads.HouseAdPolicy;
import app.lifecycle.AppLogger2;
import refs.RefHolder;
import app.drama.tasks.DispatchTask;

public final class AppOpenTimeoutTask implements Runnable {
    public final RefHolder holder;
    public final int action;

    public AppOpenTimeoutTask(RefHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void run() {
        int action = this.action;
        RefHolder holder = this.holder;
        {
            switch (action) {
                // default is listed first, but Java matches by value, so every action other than 0
                // and 1, such as the 2 posted below, lands here.
                default: {
                    BaseAppOpenLandingActivity host = (BaseAppOpenLandingActivity) holder.ref;
                    if (BaseAppOpenLandingActivity.z == 6 && !host.isFinishing()) {
                        AppLogger2 logger = BaseAppOpenLandingActivity.y;
                        logger.error("onAdShowed or onAdFailedToShow not called after 2s when try to show app open ad.", null);
                        // When i is set, the show is left with z at 7 instead of being reported as
                        // failed.
                        if (host.i) {
                            logger.debug("Current activity is paused, ad shown paused");
                            BaseAppOpenLandingActivity.z = 7;
                        } else {
                            logger.debug("Current activity not paused, assume ad failed to show");
                            host.z();
                            AdLoader adLoader1 = AdLoader.getInstance();
                            String placement1 = host.A();
                            AdLoader.trackShowFailed(6, placement1, "failed_to_show");
                        }
                    }
                    break;
                }
                case 1: {
                    BaseAppOpenLandingActivity host = (BaseAppOpenLandingActivity) holder.ref;
                    if (!host.isFinishing()) {
                        if (host.i) {
                            BaseAppOpenLandingActivity.y.debug("Current activity is paused, cancel current show.");
                            BaseAppOpenLandingActivity.z = 7;
                        } else {
                            AdLoader adLoader = AdLoader.getInstance();
                            String placement = host.A();
                            AppOpenAdCallback callback = new AppOpenAdCallback(holder);
                            InterstitialAdapter caa;
                            // Shows only when the loader has both config and adapter. Otherwise
                            // the callback's failure path runs at once, logging an error and
                            // reporting failed_to_show.
                            if (adLoader.config != null && (caa = adLoader.adapter) != null) {
                                caa.showInterstitial(host, placement, callback);
                            } else {
                                callback.onAdFailedToShow();
                            }
                            // This is scheduled in both branches, so the 2000 ms check still runs
                            // after an immediate failure. It then acts only if z is still 6.
                            host.t.postDelayed(new AppOpenTimeoutTask(holder, 2), 2000L);
                        }
                    }
                    break;
                }
                case 0: {
                    AppLogger2 logger = BaseAppOpenLandingActivity.y;
                    logger.debug("wait timeout");
                    BaseAppOpenLandingActivity activity = (BaseAppOpenLandingActivity) holder.ref;
                    if (!activity.isFinishing()) {
                        HouseAd houseAd;
                        if (activity.i) {
                            logger.debug("Current activity is paused, cancel current show.");
                            BaseAppOpenLandingActivity.z = 8;
                        } else if ((houseAd = HouseAdManager.getInstance().getAd(2, HouseAdPolicy.POLICY_VELVOTRA_NO_ADS)) != null) {
                            activity.runOnUiThread(new DispatchTask(2, activity, houseAd));
                        } else {
                            activity.z();
                            AdLoader adLoader = AdLoader.getInstance();
                            String placement = activity.A();
                            AdLoader.trackShowFailed(6, placement, "not_ready");
                        }
                    }
                    break;
                }
            }
        }
    }
}
