package xh;

/**
 * Told when audio is about to become noisy, as when headphones are unplugged.
 */
public interface PlaybackListener {
    void onAudioBecomingNoisy();
}
