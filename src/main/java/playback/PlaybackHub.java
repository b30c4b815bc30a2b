package playback;

import java.util.concurrent.CopyOnWriteArrayList;

/** Whether a drama is playing anywhere in the app, and who wants to know. */
public final class PlaybackHub {
    public static final PlaybackHub instance = new PlaybackHub();

    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    public volatile boolean isPlaying;
}
