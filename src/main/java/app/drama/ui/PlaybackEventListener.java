/*
 * Receives events from one PlayerSession, tagged with the generation that was current when the
 * listener was created. Most events are acted on only while that session and generation still
 * match the fragment's. On promotion it applies a one-shot resume seek, restarts the parent's
 * timer and may queue a background preload of the next episode, deduplicated through the
 * presenter's items. Seek events drive near-end tracking and progress saving. The first frame
 * tracks the episode and moves sessionState to the next one. onStart releases the current session
 * and raises sessionCounter, so every listener created under the old generation stops matching.
 */
package app.drama.ui;

import android.content.Context;
import android.os.SystemClock;

import app.base.AppExecutors;
import app.callback2.ContextListenerQ;
import app.core.Strings;
import app.model.DramaItem;
import app.adsdk.AdSdkUtils;
import app.preload.PreloadRules;
import app.playback2.PlaybackListener;
import app.playback2.PlayerSession;
import app.drama.tasks.PreloadDramaTask;
import app.drama.tasks.SaveProgressTask;
import app.text.LogBuilder;
import trace.EpisodeKeys;
import app.tracking.EventTracker;

import com.telrazo.presenters.IxdaTraWrapperPresenter;

public final class PlaybackEventListener implements PlaybackListener {

    public final IxdaTraWrapperFragment fragment;
    public final PlayerSession session;
    /**
     * This is a snapshot of the fragment's sessionCounter. isCurrentSession and onStart compare it
     * to decide whether an event is stale.
     */
    public final long generation;

    public PlaybackEventListener(IxdaTraWrapperFragment fragment, PlayerSession session, long generation) {
        this.fragment = fragment;
        this.session = session;
        this.generation = generation;
    }

    @Override
    public void onPromoted(AdSdkUtils key) {
        if (!IxdaTraWrapperFragment.isCurrentSession(fragment, session, generation, key)) {
            LogBuilder.appendAndDebug(new StringBuilder("[player_session] stage=DROP_STALE surface=for_you, type=first_frame, ep=")
                    .append(key.getVersion()).append(", generation="), generation, IxdaTraWrapperFragment.LOG);
            // A stale session is only paused here, not released.
            session.pause();
            return;
        }
        // Apply the pending seek position
        long detailFragmentTime = fragment.lastPosition;
        // lastPosition is a one-shot resume position. It is reset to 0 after seeking so a later
        // promotion does not seek again.
        if (detailFragmentTime > 0) {
            session.seekTo(detailFragmentTime);
            fragment.lastPosition = 0L;
        }

        ViewPagerForYouFragment parent = (ViewPagerForYouFragment) fragment.getParentFragment();
        if (parent != null) parent.startTimeMillis = System.currentTimeMillis();
        fragment.pauseIfInactive();

        // Prefetch Next Episode on First Frame
        if (fragment.dramaData != null && fragment.episodeIndex == key.getVersion()
                && key.getFullKey().equals(fragment.dramaData.getId()) && PreloadRules.isEligible(key)
                && fragment.playerSession != null) {
            DramaItem current = fragment.dramaData;
            if (current == null || !current.getId().equals(key.getFullKey())) {
                return;
            }
            int currentEp = key.getVersion();
            int targetEp = currentEp + 1;
            int totalEps = current.getEpisodeCount();
            // The next episode (currentEp + 1, so 4 when on 3) is requested only if PreloadRules
            // accepts it against the drama's episode count.
            if (!PreloadRules.isWithinRange(currentEp, totalEps, targetEp)) {
                return;
            }

            String trace = EpisodeKeys.buildTrace(currentEp, targetEp, "for_you");
            IxdaTraWrapperFragment.LOG.debug(Strings.builder("[preload_trace] stage=REQUEST trace=", trace, ", source=")
                    .append(key.getKeySuffix()).append(", direction=next").toString());
            IxdaTraWrapperPresenter presenter = (IxdaTraWrapperPresenter) fragment.presenter.S();
            String dramaId = key.getFullKey();
            ContextListenerQ view = (ContextListenerQ) presenter.view;
            if (view != null && view.getContext() != null && dramaId != null && !dramaId.isEmpty() && targetEp > 0) {
                // The key joins targetEp and dramaId with "_". When add returns false, the key is
                // already held and the request is dropped.
                String preloadKey = Strings.join(targetEp, dramaId, "_");
                // Skip episodes that already have a preload request
                synchronized (presenter.items) {
                    if (!presenter.items.add(preloadKey)) {
                        return;
                    }
                }
                // The task receives the application context rather than the view's context.
                Context applicationContext = view.getContext().getApplicationContext();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                IxdaTraWrapperPresenter.LOG.debug("[preload_trace] stage=DATA_REQUEST trace=" + trace + ", targetEp="
                        + targetEp);
                AppExecutors.BACKGROUND.execute(new PreloadDramaTask(presenter, applicationContext, dramaId, targetEp, trace,
                        elapsedRealtime, preloadKey, 1));
            }
        }
    }

    @Override
    public void onStart(AdSdkUtils key) {
        // This check is made directly against the fields, without the key. The counter is raised
        // before release, so later events for this generation fail isCurrentSession.
        if (session == fragment.playerSession && generation == fragment.sessionCounter) {
            IxdaTraWrapperFragment.LOG.debug("[preload_trace] stage=VISUAL_RELEASE surface=for_you, targetEp=" + key.getVersion() + ", generation=" + generation + ", reason=prepare_failed");
            fragment.sessionCounter++;
            session.release();
            fragment.playerSession = null;
        }
    }

    @Override
    public void onSeek(AdSdkUtils key, int position, int duration) {
        if (!IxdaTraWrapperFragment.isCurrentSession(fragment, session, generation, key)) return;

        // Milliseconds become whole seconds by integer division. For example, 57,400 of 60,000
        // gives 57 of 60, which leaves 3, so the episode is tracked.
        int p = position / 1000;
        int d = duration / 1000;
        // The d > 0 guard stops a zero duration from firing, since 0 - p would always be 5 or
        // less.
        if (!fragment.isEpisodeTracked && d > 0) {
            if (d - p <= 5) {
                int ep = key.getVersion();
                if (!fragment.isEpisodeTracked) {
                    EventTracker.getInstance().trackEvent(fragment.dramaData.getId(), ep, 0, IxdaTraWrapperFragment.playSource, false);
                    fragment.isEpisodeTracked = true;
                }
            }
        }
        IxdaTraWrapperPresenter presenter = (IxdaTraWrapperPresenter) fragment.presenter.S();
        String dramaId = fragment.dramaData.getId();
        int ep = key.getVersion();
        // A position equal to the duration is saved as 0. For example, 60 of 60 stores 0 instead
        // of 60.
        long positionSeconds = p == d ? 0L : p;
        long durationSeconds = d;
        ContextListenerQ view = (ContextListenerQ) presenter.view;
        if (view != null && view.getContext() != null) {
            Context context = view.getContext();
            AppExecutors.BACKGROUND.execute(new SaveProgressTask(context, positionSeconds, durationSeconds, dramaId, ep));
        }
    }

    @Override
    public void onFirstFrame(AdSdkUtils key) {
        if (!IxdaTraWrapperFragment.isCurrentSession(fragment, session, generation, key)) return;

        int epIndex = key.getVersion();
        if (!fragment.isEpisodeTracked) {
            EventTracker.getInstance().trackEvent(fragment.dramaData.getId(), epIndex, 0, IxdaTraWrapperFragment.playSource, false);
            fragment.isEpisodeTracked = true;
        }
        // The session moves to the next episode only when there is one. Episode 5 of 5 leaves
        // sessionState unchanged.
        if (key.getVersion() < key.getCount()) {
            int nextEp = key.getVersion() + 1;
            String scope = fragment.dramaData.getId();
            fragment.sessionState.sequence++;
            fragment.sessionState.source = scope;
            fragment.sessionState.episode = Math.max(1, nextEp);
            fragment.sessionState.started = true;
            long sequence = fragment.sessionState.sequence;
            ((IxdaTraWrapperPresenter) fragment.presenter.S()).updatePlayEpNumber(nextEp, sequence, fragment.dramaData.getId());
        }
    }
}
