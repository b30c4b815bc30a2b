/*
 * Playback callbacks for one inline PlayerSession, tied to the episode token given at
 * construction. Each callback first checks that the episode is still active, that the session is
 * still the activity's inlineSession and that the token still equals playGeneration. If any check
 * fails, the callback releases its own session and returns, so callbacks from a replaced player
 * never touch the screen. Valid callbacks load or save progress through the presenter and advance
 * through the episodes.
 */
package app.dispatch4;

import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.DramaPlayPresenter;

import app.adsdk.AdSdkUtils;
import app.callback2.EventListenerG;
import app.playback2.PlaybackListener;
import app.playback2.PlayerSession;
import app.core7.EpisodeProgressDb;
import app.drama.tasks.SaveEpisodeProgressTask;
import app.lifecycle.ThreadPools;

public final class DramaPlayerCallback implements PlaybackListener {
    public final DramaPlayActivity activity;
    public final PlayerSession playerSession;
    public final long episodeToken;

    public DramaPlayerCallback(DramaPlayActivity activity, PlayerSession playerSession, long episodeToken) {
        this.activity = activity;
        this.playerSession = playerSession;
        this.episodeToken = episodeToken;
    }

    @Override // app.playback2.PlaybackListener
    public final void onPromoted(AdSdkUtils episode) {
        DramaPlayActivity dramaPlayActivity = this.activity;
        if (!dramaPlayActivity.isActiveEpisode(episode) || this.playerSession != dramaPlayActivity.inlineSession || this.episodeToken != dramaPlayActivity.playGeneration) {
            DramaPlayActivity.log.debug("[player_session] stage=drop_stale_callback, type=first_frame, ep=" + episode.getVersion());
            this.playerSession.release();
            return;
        }
        // Progress is loaded only outside an episode switch; the preload is queued either way.
        if (!dramaPlayActivity.isEpisodeSwitching) {
            ((DramaPlayPresenter) dramaPlayActivity.presenterDelegate.getPresenter()).loadPlayProgress(episode.getVersion(), episode.getFullKey());
        }
        dramaPlayActivity.queuePreload(episode);
    }

    @Override // app.playback2.PlaybackListener
    public final void onSeek(AdSdkUtils episode, int positionMs, int durationMs) {
        DramaPlayActivity dramaPlayActivity = this.activity;
        if (!dramaPlayActivity.isActiveEpisode(episode) || this.playerSession != dramaPlayActivity.inlineSession || this.episodeToken != dramaPlayActivity.playGeneration) {
            this.playerSession.release();
            return;
        }
        // Integer division truncates: 57,900 ms of 60,000 ms gives 57 and 60 seconds, leaving 3,
        // so the start is tracked if it has not been tracked already.
        int positionSeconds = positionMs / 1000;
        int durationSeconds = durationMs / 1000;
        // Within the last five seconds of the episode
        if (!dramaPlayActivity.episodeStartTracked && durationSeconds > 0 && durationSeconds - positionSeconds <= 5) {
            DramaPlayActivity.trackEpisodeStart(dramaPlayActivity, episode.getVersion());
        }
        if (!dramaPlayActivity.isEpisodeSwitching) {
            DramaPlayPresenter presenter = (DramaPlayPresenter) dramaPlayActivity.presenterDelegate.getPresenter();
            String dramaId = episode.getFullKey();
            int episodeNumber = episode.getVersion();
            // Progress is not saved while switching. A position equal to the duration is saved as
            // 0, so the episode restarts from the beginning.
            long position = positionSeconds == durationSeconds ? 0L : positionSeconds;
            EventListenerG playView = (EventListenerG) presenter.view;
            // Saving happens on the background executor and only while the presenter has a view.
            if (playView != null) {
                ThreadPools.normalExecutor.execute(new SaveEpisodeProgressTask((DramaPlayActivity) playView, dramaId, episodeNumber, position));
            }
        }
    }

    /**
     * Records the episode start and marks the episode finished in EpisodeProgressDb before
     * deciding what plays next.
     */
    @Override // app.playback2.PlaybackListener
    public final void onFirstFrame(AdSdkUtils episode) {
        DramaPlayActivity dramaPlayActivity = this.activity;
        if (!dramaPlayActivity.isActiveEpisode(episode) || this.playerSession != dramaPlayActivity.inlineSession || this.episodeToken != dramaPlayActivity.playGeneration) {
            this.playerSession.release();
            return;
        }
        DramaPlayActivity.trackEpisodeStart(dramaPlayActivity, episode.getVersion());
        EpisodeProgressDb.getInstance(dramaPlayActivity).markEpisodeFinished(episode.getVersion(), episode.getFullKey());
        // The last episode (a number at or above the count, for example 10 of 10) pauses, shows
        // the completion recommendation and stores -1 as the play episode; otherwise, for example
        // at 4 of 10, playback jumps to episode 5.
        if (episode.getVersion() >= episode.getCount()) {
            dramaPlayActivity.pauseVideo();
            DramaPlayActivity.showCompleteRecommendation(dramaPlayActivity);
            EpisodeProgressDb.getInstance(dramaPlayActivity).progressHelper.updatePlayEpisodeNumber(-1, episode.getFullKey());
        } else {
            dramaPlayActivity.jumpToEpisode(episode.getVersion() + 1);
        }
    }
}
