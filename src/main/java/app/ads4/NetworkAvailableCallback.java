/*
 * Network callback that, after a one-second grace period from createTime, posts a DispatchTask to
 * the AdLoader's handler when a network becomes available.
 */
package app.ads4;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.SystemClock;

import app.runner.DispatchTask;

public final class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback {
    public final AdLoader adsManager;
    public final long createTime;

    public NetworkAvailableCallback(AdLoader adsManager, long createTime) {
        super();
        this.adsManager = adsManager;
        this.createTime = createTime;
    }

    @Override
    public final void onAvailable(Network network) {
        SystemClock.elapsedRealtime();
        // createTime must come from elapsedRealtime. An event within 1000 ms of it is ignored; for
        // example, a callback created at 5000 that fires at 5800 does nothing.
        if (SystemClock.elapsedRealtime() - this.createTime < 1000) {
            return;
        }
        AdLoader.LOGGER.debug("==> onNetworkAvailable");
        // Posting moves the follow-up work onto the handler's thread.
        this.adsManager.handler.post(new DispatchTask(this, 5));
    }
}
