package ads.tasks;

/** Delivers one renderer event to the video event dispatcher's listener on the dispatcher's thread. */
public final class AdManager implements Runnable {
    public final ky.VideoEventDispatcher dispatcher;
    public final Object event;
    public final int kind;

    public AdManager(ky.VideoEventDispatcher dispatcher, Object event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object listener = dispatcher.listener;
        if (listener instanceof Receiver) {
            ((Receiver) listener).onRendererEvent(kind, event);
        }
    }

    /** Receives renderer events by kind (9: renderer event). */
    public interface Receiver {
        void onRendererEvent(int kind, Object event);
    }
}
