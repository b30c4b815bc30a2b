// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

import java.io.File;

public final class VastAd {
    public final Media media;

    public VastAd(Media media) {
        this.media = media;
    }

    public static final class Media {
        public final File file;

        public Media(File file) {
            this.file = file;
        }
    }
}
