package app.listener;

/** A listener of task events. */
public interface Listener {
}
