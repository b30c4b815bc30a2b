// Stand-in for the Google Mobile Ads (next-gen) SDK media content (not served here): called members only.
package com.google.android.libraries.ads.mobile.sdk.nativead;

/** The media of a native ad: whether it has video, and the video's controller. */
public class MediaContent {
    private final boolean hasVideoContent;
    private final VideoController videoController = new VideoController();

    public MediaContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public boolean getHasVideoContent() {
        return hasVideoContent;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /** Holds the lifecycle callbacks of a native ad's video. */
    public static class VideoController {
        private video.VideoLifecycleListener callbacks;

        public void setVideoLifecycleCallbacks(video.VideoLifecycleListener callbacks) {
            this.callbacks = callbacks;
        }

        public video.VideoLifecycleListener getVideoLifecycleCallbacks() {
            return callbacks;
        }
    }
}
