/*
 * Connects the SDK's detail-page playback callbacks to IxdaTraWrapperFragment. It sends completion
 * and near-end tracking events, moves the shared sessionState on to the next episode, saves
 * progress and history on a background executor, and counts watched episodes in shared
 * preferences. The isEpisodeTracked flag on the fragment limits tracking to one event per episode:
 * onItemSelected clears it, and onVideoPlayCompleted or onProgressChange sets it. The ad, block,
 * immersive and overscroll callbacks do nothing, onPlayFailed and isNeedBlock return false, and no
 * custom control views are supplied.
 */
package app.drama.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.AppExecutors;
import app.callback2.ContextListenerQ;
import app.logging.LogHelper;
import app.drama.tasks.HistoryUpdateTask;
import app.drama.tasks.SaveProgressTask;
import app.tracking.EventTracker;
import app.utils.AppUtils;

import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telrazo.presenters.IxdaTraWrapperPresenter;
import com.ss.ttvideoengine.Resolution;

import java.util.Collections;
import java.util.List;

public final class DetailPageListener implements PSSDK.IxdaTraDetailPageListener {

    /**
     * Shared with ImmersiveClickListener, which reaches the fragment through owner.fragment.
     */
    public final IxdaTraWrapperFragment fragment;

    public DetailPageListener(IxdaTraWrapperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoInfoFetched(ShortPlay ixdaTra, int epNumber, PSSDK.VideoPlayInfo info) {
        // The resolution is chosen from the ones the SDK reports as supported and is applied
        // straight to the detail fragment.
        Resolution res = AppUtils.pickPreferredResolution(info.supportResolutions);
        fragment.getDetailFragment().setResolution(res);
    }

    @Override
    public void onVideoPlayCompleted(ShortPlay ixdaTra, int epNumber) {
        IxdaTraWrapperFragment.LOG.debug("onVideoPlayCompleted, epNumber: " + epNumber);
        // The flag's old value is passed first, so the tracker can tell whether a near-end event
        // was already sent for this episode.
        EventTracker.getInstance().trackEvent(ixdaTra.id, epNumber, ixdaTra.total, IxdaTraWrapperFragment.playSource, fragment.isEpisodeTracked);
        fragment.isEpisodeTracked = true;

        int nextEp = epNumber + 1;
        WatchProgress progress = fragment.sessionState;
        String scope = fragment.dramaData.getId();
        // The sequence is raised before it is read, so each update to the presenter carries a
        // larger number than the one before. For example, finishing episode 3 with sequence 7
        // stores episode 4 and sends sequence 8.
        progress.sequence++;
        progress.source = scope;
        // report progress for the next episode that the user will see
        progress.episode = Math.max(1, nextEp);
        // Math.max clamps only the stored episode: an epNumber of -1 stores 1, but nextEp (0) is
        // still passed to updatePlayEpNumber unchanged.
        progress.started = true;
        long sequence = progress.sequence;
        ((IxdaTraWrapperPresenter) fragment.presenter.S()).updatePlayEpNumber(nextEp, sequence, fragment.dramaData.getId());
    }

    @Override
    public void onIxdaTraPlayed(ShortPlay ixdaTra, int epNumber, EpisodeData episodeData) {
        // When pauseIfInactive returns true, the played event, the title and the timer reset are
        // all skipped.
        if (fragment.pauseIfInactive()) return;
        EventTracker.getInstance().trackPlayed(epNumber, ixdaTra.id, IxdaTraWrapperFragment.playSource);
        fragment.showEpisodeTitle(epNumber);

        // The long lastPosition is narrowed to int seconds. PlaybackEventListener.onPromoted
        // resets it to 0 once it has seeked.
        fragment.getDetailFragment().setCurrentPlayTimeSeconds((int) fragment.lastPosition);
        ViewPagerForYouFragment parent = (ViewPagerForYouFragment) fragment.getParentFragment();
        // This restarts the parent pager's timestamp each time an episode starts playing.
        if (parent != null) parent.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public boolean onPlayFailed(PSSDK.ErrorInfo errorInfo) {
        return false;
    }

    @Override
    public void onEnterImmersiveMode() {

    }

    @Override
    public void onExitImmersiveMode() {

    }

    @Override
    public void onProgressChange(ShortPlay ixdaTra, int epNumber, int currentPosition, int duration) {
        // This fires once per episode when 5 or fewer of the SDK's units remain. For example,
        // duration 60 and position 56 leaves 4, so the event fires and sets the flag.
        if (!fragment.isEpisodeTracked && duration - currentPosition <= 5) {
            EventTracker.getInstance().trackEvent(ixdaTra.id, epNumber, 0, IxdaTraWrapperFragment.playSource, false);
            fragment.isEpisodeTracked = true;
        }
        IxdaTraWrapperPresenter presenter = (IxdaTraWrapperPresenter) fragment.presenter.S();
        String dramaId = fragment.dramaData.getId();
        ContextListenerQ view = (ContextListenerQ) presenter.view;
        // The save runs on every progress tick, but only while the presenter's view has a context;
        // otherwise that tick's position is not saved.
        if (view != null && view.getContext() != null) {
            Context context = view.getContext();
            AppExecutors.BACKGROUND.execute(new SaveProgressTask(context, currentPosition, duration, dramaId, epNumber));
        }
    }

    @Override
    public void onVideoPlayStateChanged(ShortPlay ixdaTra, int epNumber, int playState) {
        IxdaTraWrapperFragment.LOG.debug("onVideoPlayStateChanged, ixdaTra: " + ixdaTra.id + ", index: " + epNumber + ", playbackState: " + playState + ", isResumed: " + fragment.getDetailFragment().isResumed() + ", mIsVideoPaused: " + fragment.isPlayPaused);

        // Only state value 1 is acted on; every other state just gets logged.
        if (playState == 1) {
            if (fragment.pauseIfInactive()) return;
        }

        // Keep the player paused while the detail page is not resumed or playback was paused
        if (playState == 1 &&
                fragment.getDetailFragment() != null &&
                (!fragment.getDetailFragment().isResumed() || fragment.isPlayPaused)) {
            // The player is paused when the detail page is not resumed or when the fragment's
            // isPlayPaused flag is set.
            fragment.pausePlay();
        }
    }

    @Override
    public void showAdIfNeed(ShortPlay ixdaTra, int epNumber, PSSDK.IxdaTraBlockResultListener resultListener) {
    }

    @Override
    public void onItemSelected(int position, PSSDK.IxdaTraDetailPageListener.ItemType itemType, int epNumber) {
        LogHelper.debug("item selected, position: ", position, IxdaTraWrapperFragment.LOG);
        ((IxdaTraWrapperPresenter) fragment.presenter.S()).updateHistory(fragment.dramaData.getId());
        // The flag is cleared so the newly selected episode can send its own event.
        // PlaybackEventListener compares episodeIndex against the promoted episode before it
        // preloads.
        fragment.isEpisodeTracked = false;
        fragment.episodeIndex = epNumber;

        IxdaTraWrapperPresenter statsPresenter = (IxdaTraWrapperPresenter) fragment.presenter.S();
        String statsDramaId = fragment.dramaData.getId();
        ContextListenerQ statsView = (ContextListenerQ) statsPresenter.view;
        if (statsView != null && statsView.getContext() != null) {
            Context statsContext = statsView.getContext();
            // Two HistoryUpdateTasks are queued for the same drama, with modes 2 and then 1. Both
            // are skipped when the view has no context.
            AppExecutors.BACKGROUND.execute(new HistoryUpdateTask(statsPresenter, statsContext, statsDramaId, 2));
        }

        // The listeners are bound again on every selection: index 0 enters immersive mode and
        // index 1 exits it.
        fragment.immersiveLayout.setOnClickListener(new ImmersiveClickListener(this, 0));
        fragment.exitImmersiveIcon.setOnClickListener(new ImmersiveClickListener(this, 1));

        IxdaTraWrapperPresenter presenter = (IxdaTraWrapperPresenter) fragment.presenter.S();
        String dramaId = fragment.dramaData.getId();
        ContextListenerQ view = (ContextListenerQ) presenter.view;
        if (view != null && view.getContext() != null) {
            Context viewContext = view.getContext();
            AppExecutors.BACKGROUND.execute(new HistoryUpdateTask(presenter, viewContext, dramaId, 1));
        }

        // This is a read, increment and write of the stored counter. For example, a stored 4
        // becomes 5. apply() writes asynchronously.
        Context context = fragment.requireContext();
        SharedPreferences sharedPreferences = fragment.requireContext().getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
        int watchedCount = 0;
        if (null != sharedPreferences) {
            watchedCount = sharedPreferences.getInt("watched_episodes_count", 0);
        }
        watchedCount++;
        SharedPreferences preferences = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null == preferences ? null : preferences.edit();
        if (null != editor) {
            editor.putInt("watched_episodes_count", watchedCount);
            editor.apply();
        }
    }

    @Override
    public boolean isNeedBlock(ShortPlay ixdaTra, int epNumber) {
        // Returning false means no episode is blocked.
        return false;
    }

    @Override
    public List onObtainPlayerControlViews() {
        // No custom player control views are supplied.
        return Collections.emptyList();
    }

    @Override
    public void onOverScroll(int direction) {

    }
}
