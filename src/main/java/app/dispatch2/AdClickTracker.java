package app.dispatch2;

import java.util.concurrent.CountDownLatch;

/** Follows one load of an internal GAM ad; latch opens when the load has ended either way. */
public final class AdClickTracker {
    public final CountDownLatch latch = new CountDownLatch(1);
}
