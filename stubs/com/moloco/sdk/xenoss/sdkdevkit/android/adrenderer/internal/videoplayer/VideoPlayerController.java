// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer;

public final class VideoPlayerController {
    public final coroutines.CoroutineScope scope;
    public coroutines.Cancellable progressJob;

    public VideoPlayerController(coroutines.CoroutineScope scope) {
        this.scope = scope;
    }
}
