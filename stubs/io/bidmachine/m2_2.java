// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import app.concurrent.DefaultTaskExecutor;

/** The SDK's shared background executor. */
public final class m2_2 {
    private static final DefaultTaskExecutor EXECUTOR = new DefaultTaskExecutor();

    private m2_2() {
    }

    public static DefaultTaskExecutor d() {
        return EXECUTOR;
    }
}
