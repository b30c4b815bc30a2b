/*
 * Ties one PlaybackController and its player core to a DramaPlayerView, keeping the view's cover,
 * loading indicator, play button and seek bar in step with playback state. A session either plays
 * an item directly through play, or preloads it as a hidden visual session through
 * startVisualPreload and later makes that the foreground session through promote, which reports
 * success only when wasVisual is already set. Per-load flags such as failed, hasFirstFrame and
 * seeking are reset at each new load and read again when the UI is restored. release runs once; it
 * detaches the view and clears the controller's items before releasing the core.
 */
package app.playback2;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import app.adsdk.AdSdkUtils;
import app.ads.types.AdTypes;
import app.ads4.TaggedHolder;
import app.drama.player.DramaPlayerView;
import app.episode.EpisodeKeys;
import app.playback.PlaybackController;
import app.lifecycle.AppLogger2;
import app.player.PlayerCore;
import app.surface.SurfaceHandler;
import lottie.cache.NotificationContextHolder;

import java.util.concurrent.atomic.AtomicInteger;

public final class PlayerSession {

    public static final AppLogger2 LOG = new AppLogger2("CorePlaybackAdapter");
    /**
     * Shared by every session, so each instance gets a distinct id starting at 1, which appears
     * only in log lines.
     */
    public static final AtomicInteger INSTANCE_COUNTER = new AtomicInteger(1);

    public final PlaybackController engine;
    public final int instanceId = INSTANCE_COUNTER.getAndIncrement();
    public DramaPlayerView view;
    /**
     * Stays "unknown" unless reassigned and is printed in LOADING log lines.
     */
    public String surface = "unknown";
    public String trace;

    public AdSdkUtils currentItem;
    public boolean paused;
    public boolean released;
    public boolean failed;
    public boolean hasFirstFrame;
    public boolean seeking;
    public boolean uiHidden;
    /**
     * Remembers the last volume set while unlocked; a locked call still reaches the core but is
     * not stored here.
     */
    public float volume = 1.0f;
    public boolean volumeLocked;

    public boolean visualSession;
    public boolean wasVisual;

    /**
     * SystemClock.elapsedRealtime() at the last load; 0 means nothing has loaded yet, so
     * elapsedSinceStart returns 0.
     */
    public long startTime;
    /**
     * Changed only by promote; otherwise it is only logged.
     */
    public long generation;

    public PlaybackListener listener;
    public app.task4.TaskRunnable surfaceHandler;

    public PlayerSession(Context context, DramaPlayerView view) {
        this.view = view;
        this.engine = new PlaybackController(new PlayerCore(context));
        engine.listener = new NotificationContextHolder(this);
        // Passing the constructor's own view means attachView skips the delegate swap and only
        // attaches the container and sets the delegate.
        attachView(view);
    }

    /**
     * False once released or before any load; otherwise both the full key and the version must
     * match, so the same key at version 3 and at version 4 are different items.
     */
    public static boolean isSameItem(PlayerSession holder, AdSdkUtils item) {
        if (holder.released || holder.currentItem == null) return false;
        AdSdkUtils current = holder.currentItem;
        return current.getFullKey().equals(item.getFullKey())
                && current.getVersion() == item.getVersion();
    }

    public long elapsedSinceStart() {
        if (startTime == 0) return 0L;
        return SystemClock.elapsedRealtime() - startTime;
    }

    /**
     * source must be non-null, because equals is called on it.
     */
    public boolean isVisualSessionFor(int targetEp, String source) {
        if (!visualSession || currentItem == null) return false;
        return source.equals(currentItem.getFullKey()) && targetEp == currentItem.getVersion();
    }

    public void logSession(String stage, String reason, AdSdkUtils item) {
        LOG.debug("[player_session] stage=LOADING_" + stage
                + ", surface=" + surface
                + ", source=" + (item != null ? item.getKeySuffix() : "unknown")
                + ", instanceId=" + instanceId
                + ", generation=" + generation
                + ", ep=" + (item != null ? item.getVersion() : -1)
                + ", hasFirstFrame=" + hasFirstFrame
                + ", seeking=" + seeking
                + ", visual=" + visualSession
                + ", reason=" + reason);
    }

    public void logStage(String stage) {
        int ep = currentItem != null ? currentItem.getVersion() : 0;
        LOG.debug("[player_session] stage=" + stage
                + ", instanceId=" + instanceId
                + ", generation=" + generation
                + ", ep=" + ep);
    }

    public void logSessionWithElapsed(String stage, AdSdkUtils item, String reason, long elapsedMs) {
        AdTypes.appendAndLog(new StringBuilder("[player_session] stage=").append(stage)
                        .append(", instanceId=").append(instanceId)
                        .append(", generation=").append(generation)
                        .append(", ep=").append(item != null ? item.getVersion() : -1)
                        .append(", reason=").append(reason)
                        .append(", elapsedMs="),
                elapsedMs, LOG);
    }

    public void logVisualTrace(String stage, String outcome, AdSdkUtils item) {
        LOG.debug("[preload_trace] stage=VISUAL_" + stage
                + ", trace=" + trace
                + ", source=" + (item != null ? item.getKeySuffix() : "unknown")
                + ", targetEp=" + (item != null ? item.getVersion() : -1)
                + ", generation=" + generation
                + ", outcome=" + outcome
                + ", elapsedMs=" + elapsedSinceStart());
    }

    /**
     * Loads the item as a visual session with the core in preload mode, hiding the loading
     * indicator so only the thumbnail shows; promote later turns preload mode off.
     */
    public void startVisualPreload(String posKey, String trace, AdSdkUtils item) {
        EpisodeKeys.setTrace(item, trace);
        currentItem = item;
        failed = false;
        hasFirstFrame = false;
        seeking = false;
        visualSession = true;
        wasVisual = false;
        this.trace = trace;
        startTime = SystemClock.elapsedRealtime();

        view.resetWithThumbnail(item.getDisplayName());
        hideLoading(item, "visual_preload_start");
        engine.core.setPreloadMode(true);

        logVisualTrace("START", posKey, item);
        engine.load(item, posKey);
    }

    /**
     * Changes neither currentItem nor the view; the item becomes the controller's pendingItem only
     * when the core accepts it, and nothing happens if that episode of that key is already
     * playing.
     */
    public void preloadNext(String from, String trace, AdSdkUtils item) {
        int targetEp = item.getVersion();
        EpisodeKeys.setTrace(item, trace);
        PlayerCore core = engine.core;
        String fullKey = item.getFullKey();
        if (engine.isPlaying(targetEp, fullKey)) {
            PlaybackController.LOG.debug("[player] skip preloadNext, already playing, ep=" + targetEp + ", reason=" + from);
            return;
        }
        if (core.canPreload(item)) {
            engine.pendingItem = item;
            core.preload(item, from);
        }
    }

    public void play(AdSdkUtils item, String posKey, boolean startFromZero) {
        // 同一集且已在播放 → 跳过
        if (currentItem != null && currentItem.getFullKey().equals(item.getFullKey())
                && currentItem.getVersion() == item.getVersion()
                && !hasFirstFrame
                && elapsedSinceStart() < 700) {
            // A repeat request is skipped only while it is still early. Example: same key and
            // version, no first frame, 400 ms since start and the controller playing gives
            // PLAY_SKIP; at 700 ms or more, a full reload runs.
            String fullKey = item.getFullKey();
            if (engine.isPlaying(item.getVersion(), fullKey)) {
                logSessionWithElapsed("PLAY_SKIP", item, "duplicate_current_session", elapsedSinceStart());
                if (hasFirstFrame) {
                    restoreRetainedUi();
                }
                return;
            }
        }

        // Clears visual-session state, so a later promote misses unless a new visual preload
        // starts.
        visualSession = false;
        wasVisual = false;
        trace = null;
        engine.core.setPreloadMode(false);
        this.currentItem = item;
        failed = false;
        hasFirstFrame = false;
        seeking = false;
        startTime = SystemClock.elapsedRealtime();
        logSessionWithElapsed("PLAY_REQUEST", item, posKey, 0L);

        // The cover and loading indicator are shown and the play button hidden before loading, so
        // nothing stale shows until the first frame.
        view.resetWithThumbnail(item.getDisplayName());
        logSessionWithElapsed("COVER_SHOW", item, startFromZero ? "fast_browse" : "new_session", 0L);
        view.setLoadingVisible(true);
        logSession("SHOW", "initial_before_first_frame", item);
        view.setPlayBtnVisible(false);
        // The seek bar and progress text stay hidden until playback UI is restored.
        view.seekBar.setVisibility(View.GONE);
        view.progressInfo.setVisibility(View.GONE);

        engine.load(item, posKey);
        logStage(startFromZero ? "play_with_cover" : "play");
    }

    /**
     * pause and resume keep the paused flag and the play button in step with the core.
     */
    public void pause() {
        engine.core.pause();
        view.setPlayBtnVisible(true);
        paused = true;
    }

    public void resume() {
        engine.core.resume();
        view.setPlayBtnVisible(false);
        paused = false;
        logSessionWithElapsed("RESUME", currentItem, "requested", elapsedSinceStart());
    }

    public void seekTo(float progress) {
        // A seek before the first frame leaves the loading indicator up.
        if (hasFirstFrame) hideLoading(currentItem, "seek");
        engine.core.seekTo(progress);
    }

    public void setVolume(float vol) {
        if (!volumeLocked) {
            volume = vol;
        }
        engine.core.setVolume(vol);
    }

    public void setSpeed(float speed) {
        engine.core.setSpeed(speed);
    }

    public void setUiHidden(boolean hidden) {
        uiHidden = hidden;
        // Hiding always removes the seek bar and progress text; unhiding shows the seek bar only
        // after the first frame.
        if (hidden) {
            view.seekBar.setVisibility(View.GONE);
            view.progressInfo.setVisibility(View.GONE);
        } else if (hasFirstFrame) {
            view.showSeekBar();
        }
    }

    public void release() {
        // Makes release idempotent; the flag is set first, so a second call returns at once.
        if (released) return;
        released = true;
        if (visualSession) logVisualTrace("RELEASE", "owner_release", currentItem);
        hideLoading(currentItem, "release");
        view.setDelegate(null);
        view.resetPlaybackState();
        logStage("release");
        // The controller's state is cleared directly before the core itself is released.
        engine.released = true;
        engine.playing = false;
        engine.currentItem = null;
        engine.pendingItem = null;
        engine.core.release();
    }

    public void hideLoading(AdSdkUtils item, String reason) {
        view.setLoadingVisible(false);
        logSession("HIDE", reason, item);
    }

    public void attachView(DramaPlayerView newView) {
        // When the view changes, the old view's delegate is cleared; the container is re-attached
        // to the core on every call, even for the same view.
        if (view != newView) {
            view.setDelegate(null);
            view = newView;
        }
        FrameLayout playerContainer = newView.getPlayerContainer();
        engine.core.attachContainer(playerContainer);
        PlaybackController.LOG.debug("[player] attach view, hasContainer=" + (playerContainer != null)
                + ", currentEp=" + (engine.currentItem != null ? engine.currentItem.getVersion() : -1));
        newView.setDelegate(new TaggedHolder(this, 28));
        logStage("attach");
    }

    public boolean promote(long newGeneration, PlaybackListener handler) {
        // After a miss, visualSession is already false, so a second promote also misses with
        // not_visual_session.
        if (!visualSession || currentItem == null) {
            logVisualTrace("PROMOTE_MISS", "not_visual_session", currentItem);
            return false;
        }
        // wasVisual is read before any state changes, because it decides which of the two paths
        // runs.
        boolean readyFullSurface = wasVisual;
        generation = newGeneration;
        listener = handler;
        visualSession = false;
        engine.core.setPreloadMode(false);
        view.setPlayBtnVisible(false);
        paused = false;

        // Ready path: marks the first frame as shown, hides the cover, resumes and notifies the
        // new listener before returning true.
        if (readyFullSurface) {
            hasFirstFrame = true;
            view.coverView.setVisibility(View.GONE);
            logSession("HIDE", "promote", currentItem);
            if (!uiHidden) view.showSeekBar();
            engine.core.resume();
            logVisualTrace("PROMOTE", "ready", currentItem);
            LOG.debug("[preload_trace] stage=PLAY_ROUTE trace=" + EpisodeKeys.getTrace(currentItem)
                    + ", source=" + currentItem.getKeySuffix()
                    + ", targetEp=" + currentItem.getVersion()
                    + ", route=visual_prepared");
            if (listener != null) {
                listener.onPromoted(currentItem);
            }
            return true;
        }

        // Not-ready path: generation and listener are still updated and playback resumes, but the
        // loading indicator stays up and false is returned.
        view.setLoadingVisible(true);
        logSession("SHOW", "initial_before_first_frame", currentItem);
        engine.core.resume();
        logVisualTrace("PROMOTE_MISS", "first_frame_not_ready", currentItem);
        return false;
    }

    /**
     * Three outcomes: with no current item nothing changes; before the first frame the thumbnail
     * and loading indicator are shown again; after it the cover is hidden, the seek bar is shown
     * unless the UI is hidden, and the play button is hidden.
     */
    public void restoreRetainedUi() {
        AdSdkUtils item = currentItem;
        if (item == null) {
            // With a null item, this log line reports ep as -1.
            logSessionWithElapsed("RETAINED_UI_SKIP", item, "first_frame_not_ready", elapsedSinceStart());
            return;
        }
        if (!hasFirstFrame) {
            view.resetWithThumbnail(item.getDisplayName());
            view.setLoadingVisible(true);
            logSession("SHOW", "initial_before_first_frame", currentItem);
            logSessionWithElapsed("RETAINED_UI_WAIT", currentItem, "first_frame_not_ready", elapsedSinceStart());
            return;
        }
        view.coverView.setVisibility(View.GONE);
        logSession("HIDE", "retained_session", currentItem);
        if (!uiHidden) {
            view.showSeekBar();
        }
        view.setPlayBtnVisible(false);
        logSessionWithElapsed("RETAINED_UI_READY", currentItem, "previous_session", elapsedSinceStart());
    }
}
