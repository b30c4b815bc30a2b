// Stand-in for an obfuscated media player library class (not served here): called members only.
package h5;

import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import app.playback.PlaybackComponent;
import app.player.EventListener;
import app.savedstate2.VideoSize;

/**
 * The player: its video size, state holder, analytics event listener and its listener set
 * (events are sent by event id).
 */
public class ExoPlayerImpl {
    public static final int CLASS_FLAG = 1;

    public VideoSize videoSize;
    public PlaybackComponent stateHolder;
    public EventListener eventListener;
    public final ListenerSet listeners = new ListenerSet();
    public Surface surface;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /** Sets where video is drawn; null clears it. */
    public void setVideoOutput(Object output) {
        this.surface = output instanceof Surface ? (Surface) output : null;
    }

    /** Player listeners; each event goes to every listener with its event id. */
    public static final class ListenerSet {
        public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

        public void sendEvent(int eventId, Object event) {
            for (Listener listener : listeners) {
                listener.onEvent(eventId, event);
            }
        }
    }

    public interface Listener {
        void onEvent(int eventId, Object event);
    }
}
