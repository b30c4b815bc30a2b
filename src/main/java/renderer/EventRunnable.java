package renderer;

import events.EventDispatcher;

/** Delivers one audio event of a dispatcher on its handler's thread; kind 6 is an audio sink error. */
public final class EventRunnable implements Runnable {
    public final EventDispatcher dispatcher;
    public final Object payload;
    public final int kind;

    public EventRunnable(EventDispatcher dispatcher, Object payload, int kind) {
        this.dispatcher = dispatcher;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 6) {
            return;
        }
        for (Object subscriber : dispatcher.subscribers) {
            if (subscriber instanceof SinkErrorListener) {
                ((SinkErrorListener) subscriber).onAudioSinkError((Exception) payload);
            }
        }
    }

    /** Told the errors of the audio sink. */
    public interface SinkErrorListener {
        void onAudioSinkError(Exception error);
    }
}
