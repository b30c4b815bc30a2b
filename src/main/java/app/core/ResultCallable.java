/*
 * Callable that returns c73.e() when action is 0 and c73.d() for every other action.
 */
package app.core;

import ads_mobile_sdk.c73;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {

    public final c73 source;
    public final int action;

    public ResultCallable(c73 source, int i) {
        this.action = i;
        this.source = source;
    }

    @Override
    public final Object call() {
        // The action is fixed at construction, so each instance always calls the same method.
        switch (this.action) {
            case 0:
                return this.source.e();
            default:
                return this.source.d();
        }
    }
}
