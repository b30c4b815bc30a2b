package unitcallback;

import java.util.concurrent.CountDownLatch;

import adcore.AbstractAdList;
import adcore.AdUnit;

/** Ends the wait for one ad unit load of a waterfall, whether the unit loaded or failed. */
public final class AdUnitLoadCallback {
    public final AbstractAdList list;
    public final CountDownLatch latch;
    public final AdUnit adUnit;

    public AdUnitLoadCallback(AbstractAdList list, CountDownLatch latch, AdUnit adUnit) {
        this.list = list;
        this.latch = latch;
        this.adUnit = adUnit;
    }

    public void onAdLoaded() {
        latch.countDown();
    }

    public void onAdFailedToLoad() {
        latch.countDown();
    }
}
