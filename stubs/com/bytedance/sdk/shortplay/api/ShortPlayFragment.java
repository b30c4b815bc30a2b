// Stand-in for the ShortPlay (PSSDK) SDK API (not served here): called members only.
package com.bytedance.sdk.shortplay.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ss.ttvideoengine.Resolution;

/**
 * The detail page of one drama. It keeps the episode, speed and resolution the host asked for
 * and tells the host's listener when an episode starts; the video engine that would draw the
 * frames is not part of this build.
 */
public class ShortPlayFragment extends Fragment {
    private ShortPlay shortPlay;
    private PSSDK.DetailPageConfig config;
    private PSSDK.IxdaTraDetailPageListener listener;
    private int currentIndex;
    private float videoSpeed = 1.0f;
    private Resolution resolution;
    private boolean playing;
    private int currentPlayTimeSeconds;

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

    public void startPlay() {
        if (playing || shortPlay == null) {
            return;
        }
        playing = true;
        if (listener != null) {
            listener.onIxdaTraPlayed(shortPlay, currentIndex, episode(currentIndex));
            listener.onVideoPlayStateChanged(shortPlay, currentIndex, 1);
        }
    }

    public void pausePlay() {
        if (!playing) {
            return;
        }
        playing = false;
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
    }

    public float getVideoSpeed() {
        return videoSpeed;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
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
