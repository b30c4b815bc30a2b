// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The suspend block run for a layout change: the tracker and the new bounds. The SDK's block
 * reports the bounds to its ad renderer; this build renders no Moloco ad, so it has nothing to
 * report and completes at once.
 */
public final class e0_2 implements Function2<Object, Object, Object> {
    public final Object tracker;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final Object continuation;

    public e0_2(Object tracker, int left, int top, int right, int bottom, Object continuation) {
        this.tracker = tracker;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
