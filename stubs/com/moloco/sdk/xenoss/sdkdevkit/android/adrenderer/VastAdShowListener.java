// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public interface VastAdShowListener {
    void onAdClosed(boolean completed);

    void onAdClicked();

    void onAdEvent(Object event);
}
