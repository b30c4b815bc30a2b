// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer;

public final class VideoPlayerController {
    public final kotlinx.coroutines.CoroutineScope scope;
    public kotlinx.coroutines.Job progressJob;

    public VideoPlayerController(kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
    }
}
