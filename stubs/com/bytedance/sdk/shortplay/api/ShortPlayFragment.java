// Stand-in for the ShortPlay (PSSDK) SDK API (not served here): called members only.
package com.bytedance.sdk.shortplay.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoRef;

import one.drama.shorts.R;

import java.util.Collections;

/**
 * The detail page of one drama. It plays the episodes with Media3's ExoPlayer (the SDK's own video
 * engine is not part of this build): each episode's play URL (its vid) is handed to the player,
 * from the episode the host asked for at the speed it set. It asks the host's listener whether an
 * episode is blocked (and then plays it only once the host unlocks it), tells it when an episode is
 * selected, starts, fails and completes, and goes on to the next episode when one completes.
 * An episode served in several resolutions plays in the one the host set (else the first served),
 * after the host was told which there are; a resolution set while it plays switches its stream.
 */
public class ShortPlayFragment extends Fragment {
    private ShortPlay shortPlay;
    private PSSDK.DetailPageConfig config;
    private PSSDK.IxdaTraDetailPageListener listener;
    private int currentIndex;
    private int selectedIndex;
    private float videoSpeed = 1.0f;
    private Resolution resolution;
    private boolean playing;
    private int currentPlayTimeSeconds;
    private ExoPlayer player;
    /** The episode whose resolutions the host was last told of, and the one whose stream is set. */
    private EpisodeData infoEpisode;
    private EpisodeData streamEpisode;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    static ShortPlayFragment newInstance(ShortPlay shortPlay, PSSDK.DetailPageConfig config,
            PSSDK.IxdaTraDetailPageListener listener) {
        ShortPlayFragment fragment = new ShortPlayFragment();
        fragment.shortPlay = shortPlay;
        fragment.config = config;
        fragment.listener = listener;
        fragment.currentIndex = Math.max(1, config.startPlayIndex);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The area the host puts its own controls and gestures on.
        FrameLayout customView = new FrameLayout(inflater.getContext());
        customView.setId(R.id.fl_custom_view);
        root.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap on the video goes to the host's click interceptor, as on the SDK's own detail page (a page
        // the system restores, with no config, has none).
        if (config != null && config.videoClickInterceptor != null) {
            root.setOnClickListener(v -> config.videoClickInterceptor.onInterceptClick());
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        startPlay();
    }

    @Override
    public void onPause() {
        pausePlay();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    public void startPlay() {
        if (playing || shortPlay == null) {
            return;
        }
        playing = true;
        if (selectedIndex != currentIndex) {
            selectedIndex = currentIndex;
            if (listener != null) {
                listener.onItemSelected(currentIndex - 1, PSSDK.IxdaTraDetailPageListener.ItemType.EPISODE, currentIndex);
            }
        }
        int index = currentIndex;
        if (listener != null && listener.isNeedBlock(shortPlay, index)) {
            // A blocked episode plays only once the host reports it unlocked (and it is still the
            // one selected).
            listener.showAdIfNeed(shortPlay, index, () -> {
                if (index == currentIndex && playing) {
                    play(index);
                }
            });
            return;
        }
        play(index);
    }

    private void play(int index) {
        EpisodeData episode = episode(index);
        if (episode.vid == null || episode.vid.isEmpty()) {
            fetchEpisodes(index);
            return;
        }
        ExoPlayer engine = player();
        if (listener != null && episode.resolutions != null && episode != infoEpisode) {
            infoEpisode = episode;
            listener.onVideoInfoFetched(shortPlay, index, videoPlayInfo(episode));
        }
        MediaItem item = MediaItem.fromUri(streamUri(episode));
        boolean started = !item.equals(engine.getCurrentMediaItem());
        if (started) {
            streamEpisode = episode;
            engine.setMediaItem(item, currentPlayTimeSeconds * 1000L);
            currentPlayTimeSeconds = 0;
            engine.prepare();
        }
        engine.setPlaybackSpeed(videoSpeed);
        engine.play();
        if (listener != null) {
            if (started) {
                listener.onIxdaTraPlayed(shortPlay, index, episode);
            }
            listener.onVideoPlayStateChanged(shortPlay, index, 1);
        }
    }

    /** A play without its episodes (read back from a cache) gets them from the feed by its id. */
    private void fetchEpisodes(int index) {
        PSSDK.requestFeedListByCategoryIds(null, Collections.singletonList(shortPlay.id), 1, 1,
                new PSSDK.FeedListResultListener() {
                    @Override
                    public void onFail(PSSDK.ErrorInfo errorInfo) {
                        mainHandler.post(() -> {
                            if (listener != null) {
                                listener.onPlayFailed(errorInfo);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> result) {
                        mainHandler.post(() -> {
                            ShortPlay fetched = result.dataList.isEmpty() ? null : result.dataList.get(0);
                            if (fetched == null || fetched.episodes == null) {
                                if (listener != null) {
                                    listener.onPlayFailed(new PSSDK.ErrorInfo(PSSDK.ERROR_CODE_SERVER, "no episodes"));
                                }
                                return;
                            }
                            shortPlay.episodes = fetched.episodes;
                            if (index == currentIndex && playing && isAdded()) {
                                play(index);
                            }
                        });
                    }
                });
    }

    private ExoPlayer player() {
        if (player == null) {
            player = new ExoPlayer.Builder(requireContext()).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_ENDED) {
                        onEpisodeCompleted();
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    if (listener != null) {
                        listener.onPlayFailed(new PSSDK.ErrorInfo(error.errorCode, error.getMessage()));
                    }
                }
            });
        }
        return player;
    }

    private void onEpisodeCompleted() {
        int index = currentIndex;
        if (listener != null) {
            listener.onVideoPlayCompleted(shortPlay, index);
        }
        if (config.enableAutoPlayNext && !config.playSingleItem && index < shortPlay.total) {
            startPlayIndex(index + 1);
        }
    }

    public void pausePlay() {
        if (!playing) {
            return;
        }
        playing = false;
        if (player != null) {
            player.pause();
        }
        if (listener != null && shortPlay != null) {
            listener.onVideoPlayStateChanged(shortPlay, currentIndex, 2);
        }
    }

    /** Jumps to the episode with this 1-based index and plays it. */
    public void startPlayIndex(int index) {
        if (shortPlay == null || index < 1 || (shortPlay.total > 0 && index > shortPlay.total)) {
            return;
        }
        playing = false;
        currentIndex = index;
        startPlay();
    }

    /** The position, in seconds, the current episode is played from. */
    public void setCurrentPlayTimeSeconds(int seconds) {
        currentPlayTimeSeconds = seconds;
    }

    public void setVideoSpeed(float speed) {
        videoSpeed = speed;
        if (player != null) {
            player.setPlaybackSpeed(speed);
        }
    }

    public float getVideoSpeed() {
        return videoSpeed;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
        // The episode playing goes on in the new resolution from where it is.
        if (player != null && streamEpisode != null && streamEpisode.index == currentIndex) {
            MediaItem item = MediaItem.fromUri(streamUri(streamEpisode));
            if (!item.equals(player.getCurrentMediaItem())) {
                player.setMediaItem(item, player.getCurrentPosition());
                player.prepare();
            }
        }
    }

    /** The label of the resolution an episode plays in: the one set if it is served so, else its first. */
    private String servedResolution(EpisodeData episode) {
        if (episode.resolutions == null || episode.resolutions.isEmpty()) {
            return null;
        }
        if (resolution != null && episode.resolutions.contains(resolution.toString(VideoRef.TYPE_VIDEO))) {
            return resolution.toString(VideoRef.TYPE_VIDEO);
        }
        return episode.resolutions.get(0);
    }

    private String streamUri(EpisodeData episode) {
        String served = servedResolution(episode);
        return served == null ? episode.vid : episode.vid + "?resolution=" + served;
    }

    private PSSDK.VideoPlayInfo videoPlayInfo(EpisodeData episode) {
        PSSDK.VideoPlayInfo info = new PSSDK.VideoPlayInfo();
        java.util.List<Resolution> supported = new java.util.ArrayList<>();
        for (String label : episode.resolutions) {
            for (Resolution known : Resolution.values()) {
                if (known.toString(VideoRef.TYPE_VIDEO).equals(label)) {
                    supported.add(known);
                }
            }
        }
        info.supportResolutions = supported.toArray(new Resolution[0]);
        String served = servedResolution(episode);
        for (Resolution known : info.supportResolutions) {
            if (known.toString(VideoRef.TYPE_VIDEO).equals(served)) {
                info.currentResolution = known;
            }
        }
        return info;
    }

    public Resolution getResolution() {
        return resolution;
    }

    private EpisodeData episode(int index) {
        if (shortPlay.episodes != null) {
            for (EpisodeData episode : shortPlay.episodes) {
                if (episode.index == index) {
                    return episode;
                }
            }
        }
        return new EpisodeData(index);
    }
}
