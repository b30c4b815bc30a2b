package playback;

/** Told when the playback state changes. */
public interface PlaybackStateListener {
    void onPlaybackStateChanged(int playbackState);
}
