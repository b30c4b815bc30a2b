// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public final class FullscreenVastAd {
    private Object adShowListener;

    public Object getAdShowListener() {
        return adShowListener;
    }

    public void setAdShowListener(Object listener) {
        this.adShowListener = listener;
    }
}
