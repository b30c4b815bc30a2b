// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

/** A media file found in (or loaded into) the cache: a is the file. */
public final class j_2 extends k_2 {
    public final File a;

    public j_2(File a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "Success(file=" + a + ")";
    }
}
