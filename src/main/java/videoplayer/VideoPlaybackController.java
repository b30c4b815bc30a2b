package videoplayer;

import android.media.MediaPlayer;

/**
 * Controls a native ad's video: stops it and is told when the full-screen player closes. It keeps
 * the downloaded video, the player playing it and whether the video was clicked.
 */
public interface VideoPlaybackController {
    /** Gives the creative information handed to the full-screen player. */
    interface CreativeSource {
        Object creativeInfo();
    }

    void stopPlayback();

    void onPlayerClosed(int position, boolean completed);

    Object getResourceHolder();

    MediaPlayer getMediaPlayer();

    boolean getClicked();

    void setClicked(boolean clicked);

    boolean isPlayerReady();

    CreativeSource getResourceProvider();
}
