/*
 * A queued task that calls initialize() on the AdInfo2 it was built with.
 */
package com.ironsource.adqualitysdk.sdk.expression;

final class AdQualityController$6 extends BaseTask {
    private AdInfo2 task;

    public AdQualityController$6(AdInfo2 adInfo2) {
        super();
        this.task = adInfo2;
    }

    @Override
    public final void execute() {
        this.task.initialize();
    }
}
