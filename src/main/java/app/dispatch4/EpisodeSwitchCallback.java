package app.dispatch4;

import android.os.Bundle;

import com.telrazo.activities.DramaPlayActivity;

import ads.director.AdEventListener2;
import app.model.DramaItem;

/**
 * Interstitial callback for an episode switch. The video stays paused from onAdStarted until the
 * ad closes or fails to show. After that, the selection is recorded and playback resumes.
 */
public final class EpisodeSwitchCallback implements AdEventListener2 {

    public final DramaPlayActivity activity;
    public final DramaItem episode;
    public final int epIndex;

    public EpisodeSwitchCallback(DramaPlayActivity activity, DramaItem episode, int epIndex) {
        this.activity = activity;
        this.episode = episode;
        this.epIndex = epIndex;
    }

    @Override
    public void onAdStarted() {
        final DramaPlayActivity activity = this.activity;
        activity.pauseVideo();
    }

    @Override
    public Bundle getExtras() {
        DramaItem episode = this.episode;
        return DramaPlayActivity.buildDramaIdBundle(this.activity, episode);
    }

    @Override
    public void onAdFinished() {
        DramaPlayActivity.log.debug("onAdClosedOrFailedToShow");
        DramaItem episode = this.episode;
        int epIndex = this.epIndex;
        final DramaPlayActivity activity = this.activity;
        activity.recordEpisodeSelected(episode, epIndex);
        activity.resumeVideo();
    }
}
