package exoplayer;

import android.util.Pair;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.q1_2;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * The player as its internal helpers see it: thread check, commands, timeline access, the
 * playlist of media source holders and the playback info they mask while a change is pending.
 */
public abstract class ExoPlayerImpl {
    public final Commands availableCommands = new Commands();
    public final Timeline.Period period = new Timeline.Period();
    public final List<Object> mediaSourceHolders = new ArrayList<>();
    public MediaSource.Factory mediaSourceFactory;
    public PlaybackInfo playbackInfo;
    public InternalPlayer internalPlayer;
    public int pendingOperationAcks;
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public q1_2 shuffleOrder;
    public long maxSeekToPreviousMs;

    public abstract void checkThread();

    public abstract PlayerTimeline currentTimeline();

    public abstract int currentMediaItemIndex();

    public abstract boolean isPlayingAd();

    public abstract long positionMs();

    public abstract long durationMs();

    public abstract int playbackState();

    public abstract boolean playWhenReady();

    public abstract int suppressionReason();

    public abstract void replaceMediaSources(List<?> mediaSources);

    public abstract int windowIndexOf(PlaybackInfo playbackInfo);

    public abstract long contentPositionOf(PlaybackInfo playbackInfo);

    public abstract long positionUsOf(PlaybackInfo playbackInfo);

    /** The period and position in it for a window position, in the given timeline. */
    public abstract Pair<Object, Long> periodPositionFor(long positionMs, PlaylistTimeline timeline, int windowIndex);

    /** The playback info moved to the new timeline at the given period position. */
    public abstract PlaybackInfo maskTimeline(PlaybackInfo playbackInfo, PlaylistTimeline timeline, Pair<?, ?> periodPosition);

    public abstract void updatePlaybackInfo(PlaybackInfo playbackInfo, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowStartPositionUs, int ignored, boolean repeatCurrentMediaItem);

    /** The same playback info in another playback state. */
    public static PlaybackInfo withPlaybackState(PlaybackInfo playbackInfo, int playbackState) {
        return new PlaybackInfo(playbackInfo.timeline, playbackInfo.periodId, playbackState);
    }

    /** Available player commands as a set of flag bits. */
    public static final class Commands {
        public final Flags flags = new Flags();
    }

    public static final class Flags {
        public final BitSet bits = new BitSet();
    }

    /** The player's internal thread, reached through its handler. */
    public static final class InternalPlayer {
        public util.HandlerWrapper handler;
    }
}
