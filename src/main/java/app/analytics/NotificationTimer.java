package app.analytics;

/** Fires a drama notification trigger when its time comes. */
public class NotificationTimer {
    public final Object trigger;

    public NotificationTimer(Object trigger) {
        this.trigger = trigger;
    }
}
