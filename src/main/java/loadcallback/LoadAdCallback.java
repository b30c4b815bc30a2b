package loadcallback;

import java.util.concurrent.CountDownLatch;

/**
 * Releases the waiting thread when an ad load ends, whether it loaded or failed.
 */
public final class LoadAdCallback {
    public final Object adLoader;
    public final CountDownLatch latch;

    public LoadAdCallback(Object adLoader, CountDownLatch latch) {
        this.adLoader = adLoader;
        this.latch = latch;
    }

    public final void onAdLoaded() {
        this.latch.countDown();
    }

    public final void onAdFailedToLoad() {
        this.latch.countDown();
    }
}
