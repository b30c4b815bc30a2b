/*
 * Wraps a plain Runnable as a queued task, running it each time execute is called.
 */
package com.ironsource.adqualitysdk.sdk.expression;

final class AdQualityController$8 extends BaseTask {
    private Runnable runnable;

    public AdQualityController$8(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        this.runnable.run();
    }
}
