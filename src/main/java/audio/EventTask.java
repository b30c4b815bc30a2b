package audio;

import app.ads4.MultiTypeHolder;

/** Delivers one audio event to the listener held by an event dispatcher, on the dispatcher's thread. */
public final class EventTask implements Runnable {
    public final MultiTypeHolder dispatcher;
    public final int kind;
    public final Object payload;
    public final int count;
    public final long durationMs;
    public final long elapsedSinceLastMs;

    /** An underrun: count bytes buffered, durationMs of audio, elapsedSinceLastMs since the last feed. */
    public EventTask(MultiTypeHolder dispatcher, int count, long durationMs, long elapsedSinceLastMs) {
        this.dispatcher = dispatcher;
        this.kind = 1;
        this.payload = null;
        this.count = count;
        this.durationMs = durationMs;
        this.elapsedSinceLastMs = elapsedSinceLastMs;
    }

    public EventTask(MultiTypeHolder dispatcher, Object payload, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.payload = payload;
        this.count = 0;
        this.durationMs = 0;
        this.elapsedSinceLastMs = 0;
    }

    @Override
    public void run() {
        Object listener = dispatcher.secondary;
        if (listener instanceof Listener) {
            if (kind == 1) {
                ((Listener) listener).onUnderrun(count, durationMs, elapsedSinceLastMs);
            } else {
                ((Listener) listener).onEvent(kind, payload);
            }
        }
    }

    public interface Listener {
        void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

        void onEvent(int kind, Object payload);
    }
}
