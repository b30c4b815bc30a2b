/*
 * Runs after PlayProgressLoadTask saves the chosen episode, and moves the for-you fragment's
 * playback to the full-screen play activity. It goes ahead only if the save wrote something and
 * the fragment's WatchProgress still matches this request's generation, drama id and episode. A
 * match clears that pending state so the request cannot be used twice; a mismatch is logged as
 * stale and dropped. Outside IxdaTra mode it releases the fragment's player session and any
 * matching global handoff, then launches DramaPlayActivity with explicit extras; otherwise it uses
 * DramaPlayActivity.startWithDrama.
 */
package app.drama.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.IxdaTraWrapperPresenter;

import androidx.media3.exoplayer.trackselection.b_2;
import app.callback2.ContextListenerQ;
import app.drama.ui.IxdaTraWrapperFragment;
import app.drama.ui.WatchProgress;
import app.playback2.PlaybackHandoffStore;
import app.playback2.PlayerSession;
import com.facebook.internal.c_2;
import app.model.DramaItem;
import v2.ViewInflater;

public final class FullscreenTransitionTask implements Runnable {
    public final IxdaTraWrapperPresenter presenter;
    /**
     * Result of the progress write. 0 means nothing was stored, and then run does nothing.
     */
    public final int resultCode;
    public final String dramaId;
    public final int epNumber;
    /**
     * Compared with WatchProgress.sequence so that a transition requested before a newer one is
     * rejected.
     */
    public final long generation;

    public FullscreenTransitionTask(IxdaTraWrapperPresenter presenter, int resultCode, String dramaId, int epNumber, long generation) {
        this.presenter = presenter;
        this.resultCode = resultCode;
        this.dramaId = dramaId;
        this.epNumber = epNumber;
        this.generation = generation;
    }

    public final void run() {
        ContextListenerQ view = (ContextListenerQ) this.presenter.view;
        if (view != null && view.getContext() != null && this.resultCode != 0) {
            IxdaTraWrapperFragment fragment = (IxdaTraWrapperFragment) view;
            WatchProgress state = fragment.sessionState;
            b_2 handoff;
            // Only accept the transition requested for this generation, drama and episode
            if (state.started && this.generation == state.sequence && this.dramaId != null && this.dramaId.equals(state.source)) {
                int requestedEpisode = state.episode;
                if (this.epNumber == requestedEpisode) {
                    handoff = new b_2(requestedEpisode);
                    // Clearing source, episode and started consumes the request, so a second task
                    // with the same values is dropped as stale.
                    state.source = null;
                    state.episode = 0;
                    state.started = false;
                } else {
                    handoff = null;
                }
            } else {
                handoff = null;
            }

            if (handoff == null) {
                ViewInflater.logWithValue("[player_session] stage=DROP_STALE surface=for_you, type=fullscreen_transition, ep=", this.epNumber, IxdaTraWrapperFragment.LOG);
                return;
            }

            if (!fragment.isIxdaTraMode()) {
                // Keeps both episode indexes in step with the accepted episode before playback
                // pauses.
                fragment.lastEpisodeIndex = fragment.episodeIndex = handoff.a;
            }

            fragment.pausePlay();
            int episode = handoff.a;
            if (fragment.dramaData != null && !fragment.isIxdaTraMode()) {
                // Episode numbers start at 1; for example, a stored episode of 0 launches episode
                // 1.
                int targetEpisode = Math.max(1, episode);
                PlayerSession session = fragment.playerSession;
                if (session != null) {
                    // sessionCounter is raised each time the session is released here.
                    fragment.sessionCounter += 1L;
                    session.release();
                    fragment.playerSession = null;
                    String token = fragment.pendingSessionId;
                    if (token != null) {
                        // The lock on PlaybackHandoffStore.class guards the shared pending entry.
                        // That entry is released only when it matches this fragment's pending id,
                        // so a handoff belonging to another owner is left in place.
                        synchronized (PlaybackHandoffStore.class) {
                            c_2 activeHandoff = PlaybackHandoffStore.pending;
                            if (activeHandoff != null && token.equals(activeHandoff.a)) {
                                PlaybackHandoffStore.logHandoff(PlaybackHandoffStore.pending, "release");
                                PlaybackHandoffStore.releaseHandoff();
                            }
                        }
                    }
                    fragment.pendingSessionId = null;
                    fragment.isConsumePending = false;
                    ViewInflater.logWithValue("[player_session] stage=release_ended_before_fullscreen, surface=for_you, ep=", targetEpisode, IxdaTraWrapperFragment.LOG);
                }

                Context context = fragment.requireContext();
                DramaItem drama = fragment.dramaData;
                // The release block above sets pendingSessionId to null, so this is null whenever a
                // session was just released.
                String handoffToken = fragment.pendingSessionId;
                Intent intent = new Intent(context, DramaPlayActivity.class);
                intent.putExtra("drama_id", drama.getDramaId());
                intent.putExtra("source", "for_you");
                intent.putExtra("play_ep", Math.max(1, targetEpisode));
                intent.putExtra("handoff_token", handoffToken);
                // A non-activity context has no task to join, so Android requires
                // FLAG_ACTIVITY_NEW_TASK for startActivity from it.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            }

            // Reached in IxdaTra mode or when no drama data is loaded; this path uses the source
            // label drama_list instead of for_you.
            DramaPlayActivity.startWithDrama(fragment.requireContext(), fragment.dramaData, "drama_list");
        }

    }

}
