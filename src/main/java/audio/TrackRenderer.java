package audio;

import app.ads4.MultiTypeHolder;
import render.DrawingNode;
import render.RendererBase;

/**
 * An audio renderer: its event dispatcher (handler in primary, listener in secondary), the node it
 * wakes when the sink needs data, and the dispatcher sink errors go through.
 */
public class TrackRenderer extends RendererBase {
    public MultiTypeHolder dispatcher;
    public DrawingNode wakeupNode;
    public final EventDispatcher eventDispatcher = new EventDispatcher();

    /** An audio renderer: its track type is audio (1). */
    public TrackRenderer() {
        super(1);
    }

    /** Posts renderer events to a listener on the handler's thread; with no handler, nothing is posted. */
    public static final class EventDispatcher {
        public android.os.Handler handler;
        public EventTask.Listener listener;
    }
}
