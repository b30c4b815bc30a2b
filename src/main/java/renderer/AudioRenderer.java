package renderer;

import events.EventDispatcher;

/** The audio renderer; its audio events go out through eventDispatcher. */
public class AudioRenderer extends MediaRenderer {
    public static final int TRACK_TYPE_AUDIO = 1;

    public final EventDispatcher eventDispatcher;

    public AudioRenderer(EventDispatcher eventDispatcher) {
        super(TRACK_TYPE_AUDIO);
        this.eventDispatcher = eventDispatcher;
    }
}
