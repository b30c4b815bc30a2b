package compat;

import android.view.ContentInfo;

/** Holds the platform ContentInfo a compat wrapper stands for (API 31+). */
public final class PlatformContentInfo {
    public final ContentInfo wrapped;

    public PlatformContentInfo(ContentInfo wrapped) {
        this.wrapped = wrapped;
    }
}
