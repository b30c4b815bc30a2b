package events;

/** Delivers a playback event to its listener on the handler's thread; kind says which event. */
public final class EventRunnable implements Runnable {
    public interface Target {
        void onPlaybackEvent(Object event);
    }

    public final int kind;
    public final Object target;
    public final Object event;

    public EventRunnable(int kind, Object target, Object event) {
        this.kind = kind;
        this.target = target;
        this.event = event;
    }

    @Override
    public void run() {
        if (target instanceof Target) {
            ((Target) target).onPlaybackEvent(event);
        }
    }
}
