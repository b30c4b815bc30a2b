// Stand-in for the IronSource SDK (not served here): called members only.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

/** Runs a task and then releases the thread waiting on the latch. */
public final class IronSourceThreadManager {
    private IronSourceThreadManager() {
    }

    public static void b(Runnable task, CountDownLatch latch) {
        try {
            task.run();
        } finally {
            latch.countDown();
        }
    }
}
