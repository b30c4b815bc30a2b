/*
 * Releases a handler's queued events and marks the handler initialised. Stage 0 only re-posts
 * itself as stage 1 onto the main looper, so the drain runs on the main thread whatever thread ran
 * the stage-0 task. Any other stage drains at once on the calling thread.
 */
package app.analytics2;

import java.util.HashMap;

public final class EventFlushTask implements Runnable {
    public final int stage;
    public final BaseTrackHandler handler;

    public EventFlushTask(BaseTrackHandler handler, int stage) {
        this.stage = stage;
        this.handler = handler;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        switch (stage) {
            case 0:
                handler.mainHandler.post(new EventFlushTask(handler, 1));
                break;
            default:
                // Taking the handler's lock, the same one trackEvent uses, stops new events being
                // queued mid-drain; the flag is set before the lock is released, so later calls
                // send directly.
                synchronized (handler) {
                    if (!handler.pendingEvents.isEmpty()) {
                        for (PendingEvent event : handler.pendingEvents) {
                            // Events are sent in arrival order, each with a fresh copy of its map.
                            handler.sendEvent(event.name, event.params == null ? null : new HashMap<>(event.params));
                        }
                        handler.pendingEvents.clear();
                    }
                    handler.initialized.set(true);
                }
                break;
        }
    }
}
