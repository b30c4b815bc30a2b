// Stand-in for an obfuscated class in the Moloco SDK's renderer (the audio sink builder its player uses): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import android.content.Context;

/**
 * Settings of an audio sink, built once: b marks it built, e holds the audio processor chain and
 * h the audio capabilities provider (null until set).
 */
public final class l_2 {
    public final Context context;
    public final int kind;
    public boolean b;
    public Object e;
    public Object h;

    public l_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
