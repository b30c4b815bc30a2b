package audio;

/** Delivers one renderer event (kind, payload) to the event dispatcher's listener. */
public final class DispatchTask implements Runnable {
    private final TrackRenderer.EventDispatcher dispatcher;
    private final Object payload;
    private final int kind;

    public DispatchTask(TrackRenderer.EventDispatcher dispatcher, Object payload, int kind) {
        this.dispatcher = dispatcher;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dispatcher.listener != null) {
            dispatcher.listener.onEvent(kind, payload);
        }
    }
}
