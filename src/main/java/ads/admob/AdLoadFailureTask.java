/*
 * Logs a banner ad failure from a task that is built now and run later. The constructor used fixes
 * the mode, and run() switches on it. A load failure is also counted through
 * AdLoadStats.recordFailure(), while a refresh failure is only logged.
 */
package ads.admob;

import ads.types.LoadError;
import tracking.AdLoadStats;

public final class AdLoadFailureTask implements Runnable {

    public final LoadError error;

    public final int mode;

    /**
     * The one-argument form selects refresh-failure mode.
     */
    public AdLoadFailureTask(LoadError error) {
        this.mode = MODE_AD_REFRESH_FAILURE;
        this.error = error;
    }

    final static int MODE_AD_LOAD_FAILURE = 0;

    /**
     * The second argument is what selects load-failure mode, and only that mode counts the
     * failure.
     */
    public AdLoadFailureTask(LoadError error, AdLoadStats stats) {
        this.mode = MODE_AD_LOAD_FAILURE;
        this.error = error;
    }

    final static int MODE_AD_REFRESH_FAILURE = 1;

    @Override
    public void run() {
        switch (mode) {
            case MODE_AD_LOAD_FAILURE: {
                final LoadError error = this.error;
                AdmobBannerAdProvider.logger.error("==> onAdFailedToLoad, errorCode: " + error.code() + ", msg: " + error.message() + ", scene: B_Test", null);
                AdLoadStats.recordFailure();
            }
            break;
            case MODE_AD_REFRESH_FAILURE: {
                final LoadError error = this.error;
                AdmobBannerAdProvider.logger.error("==> onAdFailedToRefresh, errorCode: " + error.code() + ", msg: " + error.message() + ", scene: B_Test", null);
            }
            break;
        }
    }
}
