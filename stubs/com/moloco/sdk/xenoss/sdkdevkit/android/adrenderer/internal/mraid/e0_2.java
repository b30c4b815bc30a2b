// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

/** The suspend block run for a layout change: the tracker and the new bounds. */
public final class e0_2 {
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
}
