/*
 * AsyncTransform routing input to m03: action 0 treats it as a ci2 result for a, any other action
 * as a Throwable for b.
 */
package app.core;

import ads_mobile_sdk.ci2;
import ads_mobile_sdk.m03;

import app.futures.AsyncTransform;
import app.futures.ListenableResult;

public final class ResponseMapper implements AsyncTransform {

    public final m03 source;
    public final int action;

    public ResponseMapper(m03 source, int action) {
        this.action = action;
        this.source = source;
    }

    @Override
    public final ListenableResult apply(Object input) {
        switch (this.action) {
            case 0:
                // Both branches return m03's ListenableResult directly.
                return this.source.a((ci2) input);
            default:
                return this.source.b((Throwable) input);
        }
    }
}
