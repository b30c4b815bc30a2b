// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** A flow of the source's values, each passed through the transform. */
public final class m_2 {
    public final Object a;
    public final Object b;
    public final int c;

    public m_2(Object source, Object transform, int kind) {
        this.a = source;
        this.b = transform;
        this.c = kind;
    }
}
