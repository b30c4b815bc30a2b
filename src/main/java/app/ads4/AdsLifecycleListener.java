/*
 * One listener class that serves two kinds of target, chosen by type: 0 means the target is an
 * AdLoader, and any other value means an AutoLoadController. For an AdLoader, going to the
 * background pauses the six format adapters once the loader is initialized, and returning to the
 * foreground resumes loading. For a controller, going to the background loads ads, and returning
 * to the foreground schedules a delayed task when remote config allows it.
 */
package app.ads4;

import android.os.Handler;
import android.os.Looper;

import app.task4.TaskRunnable;
import autoload.AutoLoadController;
import autoload.ConfigProvider;
import config.ConfigObject;

public final class AdsLifecycleListener implements AppLifecycleListener {
    public final Object target;
    public final int type;

    /**
     * target must match type, because each callback casts it to the class that type selects and a
     * mismatch throws ClassCastException.
     */
    public AdsLifecycleListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAppGoBackground() {
        switch (this.type) {
            case 0:
                AdLoader helper = (AdLoader) this.target;
                AdLoader.LOGGER.debug("==> onAppGoBackground");
                if (helper.initialized) {
                    AdLoader.LOGGER.info("Pause ads loading");
                    AdLoader adsManager = (AdLoader) this.target;
                    AdLoader.LOGGER.debug("==> pauseLoadAds");
                    adsManager.interstitialAdapter.pause();
                    adsManager.rewardedAdapter.pause();
                    adsManager.rewardedInterstitialAdapter.pause();
                    adsManager.appOpenAdapter.pause();
                    adsManager.nativeAdapter.pause();
                    adsManager.fullScreenNativeAdapter.pause();
                }
                break;
            default:
                AutoLoadController helper2 = (AutoLoadController) this.target;
                // Only an enabled controller loads ads when the app leaves the foreground.
                if (helper2.enabled) {
                    helper2.loadAds();
                }
                break;
        }
    }

    @Override
    public final void onAppGoForeground() {
        switch (this.type) {
            case 0:
                AdLoader helper = (AdLoader) this.target;
                AdLoader.LOGGER.debug("==> onAppGoForeground");
                // The disable flag is checked before initialization, so disabled auto loading wins
                // even on an initialized loader.
                if (helper.disableAutoAdLoading) {
                    AdLoader.LOGGER.debug("Auto ads loading is disabled, don't resume ads loads");
                } else if (helper.initialized) {
                    AdLoader.LOGGER.info("Resume ads loading");
                    AdLoader.resumeAdsLoading((AdLoader) this.target);
                } else {
                    AdLoader.LOGGER.info("Mediation is not initialized yet, skip loading app open until init completes");
                }
                break;
            default:
                AutoLoadController helper2 = (AutoLoadController) this.target;
                if (helper2.enabled) {
                    AutoLoadController.LOGGER.debug("onAppGoForeground");
                    ConfigObject config = (ConfigObject) ConfigProvider.getInstance().config;
                    boolean delayAutoLoad = false;
                    // A missing config leaves delayAutoLoad false, so nothing is scheduled.
                    if (config != null) {
                        delayAutoLoad = config.getBoolean("app_go_foreground");
                    }
                    if (delayAutoLoad) {
                        AutoLoadController.LOGGER.debug("Delay 10s to load ads after app go foreground to avoid double requesting of admob.");
                        // Posted on the main looper after 10000 ms; the task receives this
                        // listener, not the AutoLoadController.
                        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 18), 10000L);
                    } else {
                        AutoLoadController.LOGGER.debug("AutoLoadAfterAppGoForeground not enabled, don't start loading ads.");
                    }
                }
                break;
        }
    }
}
