/*
 * Logs each video lifecycle event to the ads debug screen's static logger, with no other effect.
 */
package app.ads.listener;

import com.velvotra.director.activity.AdsDebugActivity;

import video.VideoLifecycleListener;

public final class VideoLogListener implements VideoLifecycleListener {
    @Override
    public void onVideoStart() {
        AdsDebugActivity.z.debug("Video Started");
    }

    @Override
    public void onVideoPlay() {
        AdsDebugActivity.z.debug("Video Played");
    }

    @Override
    public void onVideoPause() {
        AdsDebugActivity.z.debug("Video Paused");
    }

    @Override
    public void onVideoEnd() {
        AdsDebugActivity.z.debug("Video Ended");
    }

    @Override
    public void onVideoMute(boolean isMuted) {
        // Logs the same message whether isMuted is true or false.
        AdsDebugActivity.z.debug("Video Muted");
    }
}
