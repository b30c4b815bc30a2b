/*
 * Reacts to remote config becoming ready for the landing activity by moving the shared static z on
 * and, when allowed, starting UMP handling.
 */
package app.ads.listener;

import com.velvotra.director.activity.BaseAppOpenLandingActivity;

import config.RemoteConfig;
import config.RemoteConfigCallback;
import app.debug.DebugActionHandler;
import ads.director.AdDirector;
import app.lifecycle.AppLogger2;

public final class RemoteConfigListener implements RemoteConfigCallback {
    public final BaseAppOpenLandingActivity activity;

    public RemoteConfigListener(BaseAppOpenLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onReady() {
        AppLogger2 logger = BaseAppOpenLandingActivity.y;
        logger.debug("Remote config is ready");
        // Deregisters the callback held in activity.x before either branch runs.
        RemoteConfig.getInstance().removeCallback(this.activity.x);
        BaseAppOpenLandingActivity host = this.activity;
        // With i set, z is stored as 3 and UMP is not started. Otherwise z becomes 4 and
        // AdDirector.handleUmp continues with a DebugActionHandler of action 2.
        if (host.i) {
            BaseAppOpenLandingActivity.z = 3;
        } else {
            logger.debug("start handling UMP");
            BaseAppOpenLandingActivity.z = 4;
            AdDirector.handleUmp(host, new DebugActionHandler(host, 2));
        }
    }
}
