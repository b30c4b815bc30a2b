/*
 * Wraps one ExoPlayerImpl to play and preload PlayInfo items through a disk cache, and to draw
 * them in a PlayerView placed inside a caller's container. The constructor builds the player once
 * from a buffer control, a track selector, a bandwidth estimator and a cache-backed media source
 * factory, then registers the analytics and state listeners. play resets the per-episode state,
 * probes the cache, picks HLS or custom-key caching, adds an optional VTT or SRT caption track,
 * and starts playback. preload hands uncached URLs to a PreloadTask on a thread pool, with
 * MediaCache.inFlightKeys stopping duplicate work. The playState tracker, openingSdk and the
 * main-thread update task are shared by these paths, and after release play and preload do
 * nothing.
 */
package app.player.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.source.v_2;
import androidx.media3.exoplayer.trackselection.k_2;
import androidx.media3.exoplayer.trackselection.p_2;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import app.adsdk.AdSdkUtils;
import app.allocator.BandwidthEstimator;
import app.buffer.BufferAllocator;
import app.cache.CacheSourceFactory;
import app.cache.CachedEntry;
import app.cache.DiskCache;
import app.captions.CaptionStyleCompat;
import app.collect.FrozenArrayList;
import app.collect.FrozenList;
import app.core2.ZlibUtil;
import app.episode.PlayInfo;
import app.exoplayer.BufferControl;
import app.exoplayer.ExoPlayerImpl;
import app.exoplayer.InstanceSupplier;
import app.exoplayer.NodeOwnerHolder;
import app.exoplayer.RendererFactory;
import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;
import app.live.LiveSettingsBuilder;
import app.misc.AppConstants;
import app.playback.BasePlayer;
import app.playback.EpisodeKeys;
import app.player.EventListener;
import app.player.InteractionSource;
import app.savedstate2.ClippingBuilder;
import app.savedstate2.ClippingSettings;
import app.savedstate2.DrmSettings;
import app.savedstate2.LiveSettings;
import app.savedstate2.MediaInfo;
import app.savedstate2.MediaSource;
import app.savedstate2.MimeTypeUtil;
import app.savedstate2.PlaybackConfig;
import app.savedstate2.PlaybackParams;
import app.savedstate2.RequestInfo;
import app.savedstate2.SavedStateController;
import app.savedstate2.SubtitleConfig;
import app.savedstate2.TrackGroupInfo;
import app.savedstate2.TrackSet;
import app.source.UpstreamFactory;
import app.subtitle.SubtitleConfigBuilder;

import datasource.SampleTable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import tasks.ResultHandler;

public final class PlayerController extends BasePlayer {
    /**
     * Static, so every instance writes under the same tag.
     */
    public static final AppLogger2 logger = new AppLogger2("SelfEpisodePlayer");
    /**
     * Equals 3145728 bytes; play reports a cache at or above this as preloadComplete, and preload
     * uses the same byte count as a literal.
     */
    private static final long PREVIEW_USABLE_BYTES = 3L * 1024L * 1024L;
    private static final int CAPTION_TEXT_COLOR = Color.WHITE;
    private static final int CAPTION_EDGE_COLOR = Color.BLACK;
    private static final float CAPTION_TEXT_SIZE_SP = 26.0f;
    private static final float CAPTION_BOTTOM_PADDING_FRACTION = 0.18f;
    private static final float CAPTION_HORIZONTAL_PADDING_DP = 48.0f;
    public        PlayerView             playerView;
    public        ViewGroup              containerView;
    public        boolean                isPreparing;
    public        int                    errorCount;
    public        int                    lastErrorType;
    /**
     * Set from SystemClock.elapsedRealtime() when play starts, so it counts time since boot, not
     * wall-clock time.
     */
    public        long                   startEpochMs;
    /**
     * Also elapsedRealtime based; play sets it to 0 and seekTo sets it to the time of the seek.
     */
    public        long                   seekRealtimeMs;
    public        boolean                previewFill;
    /**
     * Starts with episode and lastLoggedStage at -1, and is also given to the upstream and cache
     * factories as their listener, so play writes its fields while holding its monitor.
     */
    public final  AdClickTracker         playState;
    /**
     * Bound to the main looper, so updateTask always runs on the main thread whichever thread
     * posts it.
     */
    public final  Handler                handler;
    /**
     * Holds the last value passed to setSpeed, starting at 1.0f; it becomes the first
     * PlaybackParams argument while the current pitch is kept.
     */
    public        float                  volume;
    /**
     * Last video track summary that was logged, used by logVideoTracks to skip repeats; play sets
     * it to "" so the first summary of each episode is logged.
     */
    public        String                 lastTrackInfo;
    /**
     * These six index fields start at -1 and play sets all of them back to -1; this class assigns
     * them no other value.
     */
    public        int                    previewIndex;
    public        int                    startIndex;
    public        int                    endIndex;
    public        int                    bufferIndex;
    public        int                    rebufferIndex;
    public        int                    seekIndex;
    /**
     * Added to the player in attachView and removed in detachView, so it stays registered only
     * while a view is attached.
     */
    public final  SubtitleCueListener    playerListener;
    /**
     * Posted to handler by play and resume, and removed by cancelPendingUpdates.
     */
    public final  ResultHandler          updateTask;
    public final  Context                context;
    public final  BandwidthEstimator     bandwidthMeter;
    public final  ExoPlayerImpl          exoPlayer;

    /**
     * Keeps the application context rather than the one passed in, so the controller does not hold
     * on to an Activity.
     */
    public PlayerController(Context context) {
        super();
        // Assigned before the data source factories below, because they take playState as their
        // transfer and event listener.
        AdClickTracker tracker = new AdClickTracker();
        tracker.episode = -1;
        tracker.lastLoggedStage = -1;
        this.playState = tracker;
        this.handler = new Handler(Looper.getMainLooper());
        this.volume = 1.0f;
        this.lastTrackInfo = "";
        this.previewIndex = -1;
        this.startIndex = -1;
        this.endIndex = -1;
        this.bufferIndex = -1;
        this.rebufferIndex = -1;
        this.seekIndex = -1;
        this.playerListener = new SubtitleCueListener(this);
        this.updateTask = new ResultHandler(this, 8);
        this.context = context.getApplicationContext();
        this.bandwidthMeter = BandwidthEstimator.getInstance(this.context);
        RendererFactory renderersFactory = new RendererFactory(this.context);
        renderersFactory.decoderFallback = true;
        HashMap bufferConfig = new HashMap<>();
        bufferConfig.put(InteractionSource.DEFAULT.key, 144179200);
        // The same literals appear in these five checks and in the BufferControl call below, so
        // change them together; each check compares a value with the bound named beside it, for
        // example 10000 against 1000.
        BufferControl.checkAtLeast(1000, 0, "bufferForPlaybackMs", "0");
        BufferControl.checkAtLeast(2000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        BufferControl.checkAtLeast(10000, 1000, "minBufferMs", "bufferForPlaybackMs");
        BufferControl.checkAtLeast(10000, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        BufferControl.checkAtLeast(10000, 10000, "maxBufferMs", "minBufferMs");
        BufferControl loadControl = new BufferControl(
                new BufferAllocator(2),
                10000, 10000, 10000, 1000,
                2000, false, bufferConfig);
        // The parameters read from trackSelector are copied into a j_2 builder, two of its fields
        // are changed, and a new k_2 built from that builder is passed back to trackSelector
        // before the player is built.
        p_2 trackSelector = new p_2(this.context, new androidx.media3.exoplayer.trackselection.b_2(5000));
        k_2 params = trackSelector.j();
        androidx.media3.exoplayer.trackselection.j_2 paramsBuilder = new androidx.media3.exoplayer.trackselection.j_2(params);
        paramsBuilder.a = 720;   // 限制最大视频宽度為 720p
        paramsBuilder.b = Integer.MAX_VALUE;  // 不限制视频高度
        trackSelector.o(new k_2(paramsBuilder));
        NodeOwnerHolder builder = new NodeOwnerHolder(this.context);
        com.bumptech.glide.g_2.x(!builder.built);
        builder.renderersFactory = new InstanceSupplier(renderersFactory, 4);
        com.bumptech.glide.g_2.x(!builder.built);
        builder.loadControl = new InstanceSupplier(loadControl, 0);
        com.bumptech.glide.g_2.x(!builder.built);
        builder.trackSelector = new InstanceSupplier(trackSelector, 2);
        com.bumptech.glide.g_2.x(!builder.built);
        builder.bandwidthMeter = new InstanceSupplier(bandwidthMeter, 1);
        Context applicationContext = this.context.getApplicationContext();
        CacheSourceFactory databaseFactory = new CacheSourceFactory();
        DiskCache cache;
        // The cache is fetched under MediaCache.lock, the same lock that play and preload take
        // when they touch the cache and inFlightKeys.
        synchronized (MediaCache.lock) {
            cache = MediaCache.getCache(applicationContext);
        }
        databaseFactory.cache = cache;
        // Upstream reads go through UpstreamFactory, and CacheSourceFactory puts the disk cache in
        // front of them, keyed by MediaCache.databaseProvider.
        SampleTable chunkSource = new SampleTable(0);
        UpstreamFactory upstreamFactory = new UpstreamFactory(applicationContext, chunkSource);
        upstreamFactory.transferListener = playState;
        databaseFactory.upstreamFactory = upstreamFactory;
        databaseFactory.cacheKeyFactory = MediaCache.databaseProvider;
        databaseFactory.eventListener = playState;
        databaseFactory.flags = 2;
        v_2 dataSourceFactory = new v_2(databaseFactory);
        com.bumptech.glide.g_2.x(!builder.built);
        builder.mediaSourceFactory = new InstanceSupplier(dataSourceFactory, 3);
        // The player exists only from here on, so the speed and listener setup below cannot move
        // above this line.
        this.exoPlayer = builder.build();
        // volume is still 1.0f, so the first PlaybackParams argument starts at 1.0f with the pitch
        // the player already had.
        float v = this.volume;
        this.exoPlayer.verifyApplicationThread();
        PlaybackParams current = this.exoPlayer.playbackInfo.playbackParameters;
        this.exoPlayer.setPlaybackParameters(new PlaybackParams(v, current.pitch));
        // The analytics listener goes on the analytics collector, while the state listener goes on
        // the player's own listener list.
        final PlaybackAnalyticsListener analyticsListener = new PlaybackAnalyticsListener(this);
        final EventListener exoEventListener = this.exoPlayer.analyticsCollector;
        exoEventListener.listeners.add(analyticsListener);
        final PlaybackStateListener playbackStateListener = new PlaybackStateListener(this);
        ExoPlayerImpl exoPlayerImpl = this.exoPlayer;
        exoPlayerImpl.listeners.add(playbackStateListener);
    }
    
    /**
     * Joins the size and bitrate text with codecs, id and label; fields v, w and j are given to
     * describeVideoSize in that order.
     */
    public static String describeFormat(androidx.media3.common.b_2 format) {
        return describeVideoSize(format.v, format.w, format.j) + ", codecs=" + format.k + ", id=" + format.a + ", label=" + format.b_4;
    }
    
    /**
     * Any -1 becomes "unknown": (1280, 720, -1) gives "1280x720@unknown", and (-1, 720, 800000)
     * gives "unknown@800000".
     */
    public static String describeVideoSize(int width, int height, int bitrate) {
        return (width != -1  &&  height != -1 ? width + "x" + height : "unknown") + "@" + (bitrate != -1 ? String.valueOf(bitrate) : "unknown");
    }
    
    /**
     * Returns -1 when no item is open, for example after release or before the first play.
     */
    public final int currentEpisode() {
        AdSdkUtils adSdk = openingSdk;
        return adSdk != null ? adSdk.getVersion() : -1;
    }
    
    /**
     * Reads totalBufferedDurationUs after the thread check and converts it to milliseconds, for
     * example 2500000 us gives 2500 ms.
     */
    public final long bufferedMs() {
        ExoPlayerImpl exoPlayerImpl = exoPlayer;
        exoPlayerImpl.verifyApplicationThread();
        return ZlibUtil.usToMs(exoPlayerImpl.playbackInfo.totalBufferedDurationUs);
    }
    
    /**
     * Keeps 70 percent of the estimate, for example 1000000 gives 700000; the float product is
     * truncated when cast back to long.
     */
    public static long usableBitrate(long bitrateEstimate) {
        return (long) (bitrateEstimate * 0.7f);
    }
    
    // Drops the query so that tokens in the URL stay out of the log.
    public static String redactUrl(String url) {
        // The hash of the full URL still lets two log lines be matched without printing the query.
        return Uri.parse(url).buildUpon().clearQuery().build() + ", hash=" + url.hashCode();
    }

    /**
     * Builds one summary over the groups of type 2 only, for example
     * "group0{adaptive=true:0=1280x720@2000000, selected=true, supported=true}", and logs it with
     * the bandwidth estimate and buffered time only when it is non-empty and differs from
     * lastTrackInfo.
     */
    public final void logVideoTracks(final TrackSet tracks) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tracks.groups.size(); i++) {
            TrackGroupInfo group = (TrackGroupInfo) tracks.groups.get(i);
            if (group.trackGroup.type != 2) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append("group").append(i).append("{")
                    .append("adaptive=").append(group.adaptiveSupported)
                    .append(":");
            // The loop is bounded by group.length while formats are read from trackGroup, so both
            // index the same tracks.
            for (int j = 0; j < group.length; j++) {
                if (j > 0) {
                    sb.append(", ");
                }
                androidx.media3.common.b_2 format = group.trackGroup.formats[j];
                sb.append(j)
                        .append("=").append(describeVideoSize(format.v, format.w, format.j))
                        .append(", selected=").append(group.selected[j])
                        .append(", supported=").append(group.isSupported(j));
            }
            sb.append("}");
        }
        String summary = sb.toString();
        if (summary.isEmpty() || summary.equals(lastTrackInfo)) {
            return;
        }
        lastTrackInfo = summary;
        int episode = currentEpisode();
        logger.debug("[player] video tracks, ep=" + episode
                + ", maxAdaptiveWidth=720, bitrateEstimate=" + bandwidthMeter.getBitrateEstimate()
                + ", usableEstimate=" + usableBitrate(bandwidthMeter.getBitrateEstimate()) + ", bufferedMs=" + bufferedMs()
                + ", tracks=" + summary);
    }

    /**
     * Removes queued runs of updateTask; play and resume call it before posting so that no more
     * than one run stays queued.
     */
    public final void cancelPendingUpdates() {
        handler.removeCallbacks(updateTask);
    }

    @Override
    public final void setMuted(final boolean mute) {
        // Any mute gives 0.0f, and unmuting always gives 1.0f, not an earlier level.
        float newVolume = mute ? 0.0f : 1.0f;
        final ExoPlayerImpl exoPlayerImpl = exoPlayer;
        float newVolume2 = newVolume;
        exoPlayerImpl.setVolume(newVolume2);
    }

    @Override
    public final void detachView() {
        // Updates are stopped first so updateTask does not run against a view that is being taken
        // down.
        cancelPendingUpdates();
        ExoPlayerImpl exoPlayerImpl = exoPlayer;
        exoPlayerImpl.verifyApplicationThread();
        exoPlayerImpl.Z0(1, false);
        final SubtitleCueListener playerListener = this.playerListener;
        exoPlayerImpl = exoPlayer;
        exoPlayerImpl.removeListener(playerListener);
        // The view steps are skipped when the fields are null, and both fields end up null, so a
        // later attachView builds a new view.
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        if (containerView != null) {
            if (playerView != null) {
                containerView.removeView(playerView);
            }
        }
        containerView = null;
        playerView = null;
    }

    @Override
    public final boolean supports(final AdSdkUtils adSdk) {
        // Only PlayInfo items are handled; play and preload return at once for anything else.
        return adSdk instanceof PlayInfo;
    }

    @Override
    public final void setSpeed(final float newVolume) {
        // The value is stored before it is applied, so volume always matches the speed last asked
        // for.
        volume = newVolume;
        final ExoPlayerImpl exoPlayerImpl = exoPlayer;
        exoPlayerImpl.verifyApplicationThread();
        PlaybackParams params = exoPlayerImpl.playbackInfo.playbackParameters;
        exoPlayerImpl.setPlaybackParameters(new PlaybackParams(newVolume, params.pitch));
    }

    @Override
    public final void play(final AdSdkUtils adSdk, String reason) {
        // After release, or for a non-PlayInfo item, the current playback is left untouched.
        if (isReleased || !(adSdk instanceof PlayInfo)) {
            return;
        }
        // When isEnabled returns true, which the log treats as expired play data, openingSdk is
        // set only for the duration of notifyError(1) and is cleared afterwards, so no item stays
        // open.
        if (adSdk.isEnabled()) {
            logger.warn("[player] play data expired before play, ep=" + adSdk.getVersion(), null);
            openingSdk = adSdk;
            notifyError(1);
            openingSdk = null;
            return;
        }
        final PlayInfo playInfo = (PlayInfo) adSdk;
        final String url = playInfo.getPlayUrl();
        // An empty URL returns before stop, so whatever was playing keeps playing.
        if (TextUtils.isEmpty(url)) {
            logger.error("[player] play url is empty, ep=" + adSdk.getVersion(), null);
            return;
        }
        // From here on all per-episode state is cleared and openingSdk takes the new item, so
        // counters and indexes never carry over from the previous episode.
        cancelPendingUpdates();
        exoPlayer.stop();
        exoPlayer.F();
        playState.reset();
        openingSdk = adSdk;
        isPreparing = false;
        errorCount = 0;
        lastErrorType = 0;
        startEpochMs = SystemClock.elapsedRealtime();
        seekRealtimeMs = 0L;
        lastTrackInfo = "";
        previewIndex = -1;
        startIndex = -1;
        endIndex = -1;
        bufferIndex = -1;
        rebufferIndex = -1;
        seekIndex = -1;
        logger.debug("[player] play ep=" + adSdk.getVersion() + ", reason=" + reason + ", url=" + redactUrl(url));
        exoPlayer.stop();
        exoPlayer.F();
        Uri uri = Uri.parse(url);
        final String episodeTraceId = EpisodeKeys.traceIdOf(adSdk);
        // Kind 2 selects HLS below; every other kind is cached under the custom key.
        final int mediaKind = ZlibUtil.inferContentType(uri);
        // A hex hash of the cache key, used only in log lines and as playState.cacheKey so the raw
        // key stays out of them.
        final String cacheKeyHash = Integer.toHexString(MediaCache.cacheKey(Uri.parse(playInfo.getPlayUrl()).toString()).hashCode());
        final long cachedBytes = MediaCache.getCachedBytes(context, playInfo);
        final boolean preloadInFlight;
        // inFlightKeys is read under MediaCache.lock, the lock preload holds while adding keys.
        synchronized (MediaCache.lock) {
            final String cacheKey = MediaCache.cacheKey(Uri.parse(playInfo.getPlayUrl()).toString());
            preloadInFlight = MediaCache.inFlightKeys.contains(cacheKey);
        }
        logger.debug("[preload_trace] stage=PLAY_CACHE_PROBE trace=" + episodeTraceId
                + ", targetEp=" + adSdk.getVersion()
                + ", cacheKey=" + cacheKeyHash
                + ", cachedBytes=" + cachedBytes
                + ", preloadComplete=" + (cachedBytes >= PREVIEW_USABLE_BYTES)
                + ", preloadInFlight=" + preloadInFlight);
        final int episode = adSdk.getVersion();
        // The tracker is filled under its own monitor because it is also the listener of the data
        // source factories.
        synchronized (playState) {
            playState.reset();
            playState.traceId = episodeTraceId;
            playState.episode = episode;
            playState.cacheKey = cacheKeyHash;
            playState.cacheReadBytes = 0L;
            playState.networkReadBytes = 0L;
            playState.lastLoggedStage = -1;
        }
        final ClippingBuilder defaultMediaSourceFactory = new ClippingBuilder();
        final SavedStateController audioOnlyMediaItemBuilder = new SavedStateController();
        final List emptyList = Collections.EMPTY_LIST;
        FrozenList captionStreams = FrozenArrayList.EMPTY;
        final LiveSettingsBuilder callback = new LiveSettingsBuilder();
        final RequestInfo localConfig = RequestInfo.EMPTY;
        String mimeType = null;
        String cacheKey2 = null;
        // HLS streams are cached by URI, everything else by a custom cache key.
        if (mediaKind == 2) {
            mimeType = "application/x-mpegURL";
        } else {
            cacheKey2 = MediaCache.cacheKey(Uri.parse(playInfo.getPlayUrl()).toString());
        }
        logger.debug("[player] play ep=" + adSdk.getVersion()
                + ", reason=" + reason
                + ", cacheKey=" + cacheKeyHash
                + ", cacheMode=" + (mediaKind == 2 ? "hls_uri" : "custom_key"));
        if (!playInfo.isSubtitleVariant()) {
            // Non-subtitle-specific variants should not carry caption tracks.
            logger.debug("[player] subtitle skipped, not subtitle variant, ep=" + playInfo.getVersion());
        } else {
            final String subtitleUrl = playInfo.getSubtitleUrl();
            if (TextUtils.isEmpty(subtitleUrl)) {
                logger.warn("[player] subtitle variant without subtitle url, ep=" + playInfo.getVersion(), null);
            } else {
                // The declared format is trimmed and lowercased, so " VTT " matches "vtt", and a
                // null format counts as empty.
                final String subtitleFormat = playInfo.getSubtitleFormat();
                String format;
                if (subtitleFormat == null) {
                    format = "";
                } else {
                    format = subtitleFormat.trim().toLowerCase(Locale.US);
                }
                // Without a declared format, take the file extension from the URL path.
                if (format.isEmpty()) {
                    // The extension is taken between the last dot and the first '?' or '#'; for
                    // "a/b.srt?k=1" the limit is 7, the dot is at 3, and the result is "srt".
                    int limit = subtitleUrl.length();
                    int queryIndex = subtitleUrl.indexOf('?');
                    if (queryIndex >= 0) {
                        limit = Math.min(limit, queryIndex);
                    }
                    final int fragmentIndex = subtitleUrl.indexOf('#');
                    if (fragmentIndex >= 0) {
                        limit = Math.min(limit, fragmentIndex);
                    }
                    final int lastIndex = subtitleUrl.lastIndexOf('.', limit - 1);
                    // A trailing dot, as in "a/b.", or no dot at all leaves the format empty, and
                    // the track is then reported as unsupported.
                    if (lastIndex >= 0 && lastIndex + 1 < limit) {
                        format = subtitleUrl.substring(lastIndex + 1, limit).toLowerCase(Locale.US);
                    } else {
                        format = "";
                    }
                }
                String detectedMimeType = null;
                // Only vtt and srt map to a MIME type; any other format is logged and playback
                // goes on with no caption track.
                if ("vtt".equals(format)) {
                    detectedMimeType = "text/vtt";
                } else if ("srt".equals(format)) {
                    detectedMimeType = "application/x-subrip";
                }
                final String subtitleMimeType = detectedMimeType;
                if (subtitleMimeType == null) {
                    logger.warn("[player] unsupported subtitle format: " + subtitleFormat
                            + ", ep=" + playInfo.getVersion()
                            + ", url=" + redactUrl(subtitleUrl), null);
                } else {
                    SubtitleConfigBuilder subtitleBuilder = new SubtitleConfigBuilder(Uri.parse(subtitleUrl));
                    subtitleBuilder.mimeType = MimeTypeUtil.normalize(subtitleMimeType);
                    subtitleBuilder.selectionFlags = 1;
                    // At most one caption track is added, and it replaces the empty list set
                    // earlier.
                    captionStreams = FrozenList.copyOf(Collections.singletonList(new SubtitleConfig(subtitleBuilder)));
                    logger.debug("[player] subtitle applied, ep=" + playInfo.getVersion() + ", format=" + subtitleFormat + ", mimeType=" + subtitleMimeType + ", url=" + redactUrl(subtitleUrl));
                }
            }
        }
        com.bumptech.glide.g_2.x((Uri) audioOnlyMediaItemBuilder.licenseUri == null || (UUID) audioOnlyMediaItemBuilder.schemeUuid != null);
        // DrmSettings is built only when schemeUuid is set; the caption list and cacheKey2 chosen
        // above go into the same config.
        final PlaybackConfig localConfig2 = new PlaybackConfig(uri, mimeType, (UUID) audioOnlyMediaItemBuilder.schemeUuid != null ? new DrmSettings(audioOnlyMediaItemBuilder) : null, null, emptyList, cacheKey2, captionStreams, -9223372036854775807L);
        // The item is built from the empty clipping and live builders, default media info and
        // RequestInfo.EMPTY, so only its playback config varies between episodes.
        final MediaSource source = new MediaSource("", new ClippingSettings(defaultMediaSourceFactory), localConfig2, new LiveSettings(callback), MediaInfo.EMPTY, localConfig);
        exoPlayer.setMediaItem(source);
        exoPlayer.prepare();
        exoPlayer.verifyApplicationThread();
        exoPlayer.Z0(1, true);
        // Cancelling before posting keeps a single queued updateTask even when play is called
        // again quickly.
        cancelPendingUpdates();
        handler.post(updateTask);
    }

    @Override
    public final void preload(final AdSdkUtils item, String reason) {
        // These guards match play, so preload only queues work that play could later use.
        if (isReleased || !(item instanceof PlayInfo)) {
            return;
        }
        if (item.isEnabled()) {
            logger.debug("[player] skip preload expired data, ep=" + item.getVersion() + ", reason=" + reason);
            return;
        }
        PlayInfo info = (PlayInfo) item;
        Context context = this.context;
        // This local logger hides the static one, so preload writes under MediaCache's logger.
        AppLogger2 logger = MediaCache.logger;
        // This repeats the isEnabled check made just above on the same item, so it returns early
        // in the same cases.
        if (info.isEnabled()) {
            logger.debug("[player] preload skip, play data expired, ep=" + info.getVersion() + ", reason=" + reason);
            return;
        }
        final String url = info.getPlayUrl();
        if (TextUtils.isEmpty(url)) {
            logger.error("[player] preload url is empty, ep=" + info.getVersion(), null);
            return;
        }
        Uri uri = Uri.parse(url);
        // HLS URLs skip the disk check and go straight to the in-flight check.
        final boolean hls = ZlibUtil.inferContentType(uri) == 2;
        final String cacheKey = MediaCache.cacheKey(uri.toString());
        final String episodeTraceId = EpisodeKeys.traceIdOf(info);
        final String cacheKeyShort = Integer.toHexString(MediaCache.cacheKey(Uri.parse(info.getPlayUrl()).toString()).hashCode());
        // The disk check and the in-flight add happen under one hold of MediaCache.lock, so two
        // preload calls for the same key cannot both get through.
        synchronized (MediaCache.lock) {
            if (!hls) {
                DiskCache cache = MediaCache.getCache(context.getApplicationContext());
                boolean fullyCached;
                // Skip when the first 3 MB are already on disk.
                synchronized (cache) {
                    com.bumptech.glide.g_2.x(!cache.released);
                    CachedEntry entry = cache.index.get(cacheKey);
                    // A missing index entry counts as not cached; with an entry, the first 3145728
                    // bytes from offset 0 must all be present.
                    fullyCached = entry != null && entry.cachedLength(0L, 3145728L) >= 3145728L;
                }
                if (fullyCached) {
                    logger.debug("[preload_trace] stage=SKIP trace=" + episodeTraceId
                            + ", targetEp=" + info.getVersion()
                            + ", cacheKey=" + cacheKeyShort
                            + ", cachedBytes=3145728, reason=already_cached");
                    return;
                }
            }
            // add returns false when the key is already in the set, so a second request while one
            // is running is logged and dropped.
            if (!MediaCache.inFlightKeys.add(cacheKey)) {
                logger.debug("[preload_trace] stage=SKIP trace=" + episodeTraceId
                        + ", targetEp=" + info.getVersion()
                        + ", cacheKey=" + cacheKeyShort
                        + ", reason=in_flight");
                return;
            }
        }
        final Context applicationContext = context.getApplicationContext();
        // The task gets both the raw cacheKey added to inFlightKeys and the short hash used in log
        // lines.
        final PreloadTask task = new PreloadTask(applicationContext, info, episodeTraceId, cacheKeyShort, hls, reason, uri, cacheKey);
        ThreadPools.normalExecutor.execute(task);
    }

    @Override
    public final void attachView(final FrameLayout containerView) {
        // The same container with a live view only rebinds the player, so no second view is added
        // and no second listener is registered.
        if (this.containerView == containerView && playerView != null) {
            playerView.setPlayer(exoPlayer);
            return;
        }
        // Any earlier view is torn down first; a null container then leaves the controller with no
        // view at all.
        detachView();
        this.containerView = containerView;
        if (containerView == null) {
            return;
        }
        playerView = new PlayerView(containerView.getContext(), null);
        // Disable player default controller overlay.
        playerView.setUseController(false);
        final SubtitleView subtitleView = playerView.getSubtitleView();
        if (subtitleView != null) {
            // Embedded styles are turned off, so every cue uses the white text and black edge
            // given here.
            subtitleView.setApplyEmbeddedStyles(false);
            subtitleView.setStyle(new CaptionStyleCompat(CAPTION_TEXT_COLOR, 0, 0, 1, CAPTION_EDGE_COLOR, null));
            // 48 dp at density 2.0 gives 96 px, and 26 sp at scaled density 3.0 gives 78 px.
            final int horizontalPaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CAPTION_HORIZONTAL_PADDING_DP, subtitleView.getResources().getDisplayMetrics());
            subtitleView.setPadding(horizontalPaddingPx, 0, horizontalPaddingPx, 0);
            final Context context = subtitleView.getContext();
            // Falls back to the system display metrics when the view has no context.
            final float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, CAPTION_TEXT_SIZE_SP, ((context == null) ? Resources.getSystem() : context.getResources()).getDisplayMetrics());
            subtitleView.d = 2;
            subtitleView.e = textSizePx;
            subtitleView.c();
            subtitleView.setBottomPaddingFraction(CAPTION_BOTTOM_PADDING_FRACTION);
        }
        // Uses the current previewFill and the screen shape, so setPreviewFill called before
        // attaching still takes effect here.
        playerView.setResizeMode(resolveResizeMode(containerView));
        playerView.setPlayer(exoPlayer);
        exoPlayer.addListener(playerListener);
        // MATCH_PARENT on both sides, so the view fills the container.
        containerView.addView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void seekTo(final float positionSeconds) {
        seekRealtimeMs = SystemClock.elapsedRealtime();
        // Seconds become milliseconds, for example 12.5 gives 12500; any negative value is clamped
        // to 0.
        long positionMs = (long) (positionSeconds * 1000.0f);
        if (positionMs < 0L) {
            positionMs = 0L;
        }
        exoPlayer.a0(5, positionMs);
    }

    @Override
    public final void setPreviewFill(final boolean previewFill) {
        this.previewFill = previewFill;
        // Without a view the flag is only stored and applied at the next attachView.
        if (playerView == null) {
            return;
        }
        int resizeMode = resolveResizeMode(containerView);
        playerView.setResizeMode(resizeMode);
        logger.debug("[player] set preview fill mode, enabled=" + previewFill + ", mode=" + resizeMode);
    }

    /**
     * previewFill always wins; otherwise a 1080 by 2400 screen has a ratio of about 2.22 and
     * zooms, while 1080 by 1920 gives about 1.78 and fits.
     */
    public final int resolveResizeMode(ViewGroup viewGroup) {
        if (previewFill) {
            return AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
        }
        float screenRatio = 0.0f;
        if (viewGroup != null) {
            final Point screenSize = AppConstants.getScreenSize(viewGroup.getContext());
            // A zero width leaves the ratio at 0, which picks fit, so the division never runs with
            // a zero divisor.
            if (screenSize.x > 0) {
                screenRatio = screenSize.y / (float) screenSize.x;
            }
        }
        // Very tall screens are filled by zooming.
        return screenRatio > 2.0f
                ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                : AspectRatioFrameLayout.RESIZE_MODE_FIT;
    }

    @Override
    public final void pause() {
        final ExoPlayerImpl exoPlayerImpl = exoPlayer;
        exoPlayerImpl.verifyApplicationThread();
        exoPlayerImpl.Z0(1, false);
    }

    @Override
    public final void release() {
        // Set first, so play and preload return at once from now on.
        isReleased = true;
        cancelPendingUpdates();
        ExoPlayerImpl exoPlayerImpl = exoPlayer;
        exoPlayerImpl.stop();
        playState.reset();
        openingSdk = null;
        // detachView still calls the player, so it must run before the player is released.
        detachView();
        exoPlayerImpl.release();
    }

    @Override
    public final void resume() {
        ExoPlayerImpl exoPlayerImpl = exoPlayer;
        exoPlayerImpl.verifyApplicationThread();
        exoPlayerImpl.Z0(1, true);
        // As in play, pending runs are removed before one new run of updateTask is posted.
        cancelPendingUpdates();
        handler.post(updateTask);
    }

    @Override
    public final void stop() {
        // Unlike release, openingSdk and the attached view are kept, so the controller can be used
        // again.
        cancelPendingUpdates();
        exoPlayer.stop();
        playState.reset();
    }
}
