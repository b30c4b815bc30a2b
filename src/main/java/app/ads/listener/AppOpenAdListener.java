/*
 * Gives the same show, fail and close reactions as AppOpenAdCallback, but holds the landing
 * activity directly so it can serve as a HouseAdListener. Unlike AppOpenAdCallback, a failed show
 * here is reported to trackShowFailed with reason failed_to_show without first logging an error.
 */
package app.ads.listener;

import com.velvotra.director.activity.BaseAppOpenLandingActivity;

import app.ads4.AdLoader;
import houseads.HouseAdListener;
import app.lifecycle.AppLogger2;

public final class AppOpenAdListener implements HouseAdListener {
    public final BaseAppOpenLandingActivity activity;

    public AppOpenAdListener(BaseAppOpenLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowed() {
        AppLogger2 logger = BaseAppOpenLandingActivity.y;
        logger.debug("App open ad showed");
        BaseAppOpenLandingActivity.z = 9;
        BaseAppOpenLandingActivity host = this.activity;
        host.C();
    }

    @Override
    public void onAdFailedToShow() {
        BaseAppOpenLandingActivity host = this.activity;
        host.z();
        AdLoader adLoader = AdLoader.getInstance();
        String placement = host.A();
        AdLoader.trackShowFailed(6, placement, "failed_to_show");
    }

    @Override
    public void onAdClosed() {
        BaseAppOpenLandingActivity host = this.activity;
        host.y();
    }
}
