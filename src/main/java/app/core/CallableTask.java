/*
 * Wraps an l23 as a Callable. Mode 0 returns source.d() and any other mode returns source.a(), so
 * each task's call is fixed when it is built.
 */
package app.core;

import ads_mobile_sdk.l23;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int mode;
    public final l23 source;

    public CallableTask(l23 sourceObj, int modeArg) {
        mode = modeArg;
        source = sourceObj;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return source.d();
            default:
                return source.a();
        }
    }
}
