/*
 * Runs one deferred step of the app open flow on the landing activity, chosen by action. Action 0
 * tries a house ad, action 1 forces the close path if it was not reached, and any other value
 * reports the ad as not ready.
 */
package app.ads.listener;

import com.velvotra.director.activity.BaseAppOpenLandingActivity;

import app.ads4.AdLoader;
import houseads.HouseAd;
import houseads.HouseAdManager;
import houseads.HouseAdPolicy;
import app.lifecycle.AppLogger2;
import app.drama.tasks.DispatchTask;

public final class AppOpenRunnable implements Runnable {
    public final int action;
    public final BaseAppOpenLandingActivity activity;

    public AppOpenRunnable(BaseAppOpenLandingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        int action = this.action;
        BaseAppOpenLandingActivity host = this.activity;
        {
            AppLogger2 logger = BaseAppOpenLandingActivity.y;
            switch (action) {
                case 0:
                    if (!host.isFinishing()) {
                        HouseAd houseAd;
                        if (host.i) {
                            logger.debug("Current activity is paused, cancel current show.");
                            BaseAppOpenLandingActivity.z = 8;
                        } else if ((houseAd = HouseAdManager.getInstance().getAd(2, HouseAdPolicy.POLICY_VELVOTRA_NO_ADS)) != null) {
                            host.runOnUiThread(new DispatchTask(2, host, houseAd));
                        } else {
                            // No house ad is available, so this runnable is posted again with
                            // action 2. That falls to the default branch, and the miss is reported
                            // as not_ready on a later pass.
                            host.t.post(new AppOpenRunnable(host, 2));
                        }
                    }
                    break;
                case 1:
                    // Calls y only while the activity is not finishing and w is false, forcing the
                    // close handling that the log says never arrived.
                    if (!host.isFinishing() && !host.w) {
                        logger.debug("HasShownAd, but ad close callback didn't call.Force triggerAppOpenAdCloseCallback");
                        host.y();
                    }
                    break;
                default:
                    host.z();
                    AdLoader adLoader = AdLoader.getInstance();
                    String placement = host.A();
                    AdLoader.trackShowFailed(6, placement, "not_ready");
                    break;
            }
        }
    }
}
