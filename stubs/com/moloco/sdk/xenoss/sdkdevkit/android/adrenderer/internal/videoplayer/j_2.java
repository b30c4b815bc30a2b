// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer;

/** Lifecycle observer of a video player. */
public class j_2 implements androidx.lifecycle.LifecycleObserver {
    public final int a;
    public final Object b;
    public final Object c;

    public j_2(int kind, Object owner, Object callback) {
        this.a = kind;
        this.b = owner;
        this.c = callback;
    }
}
