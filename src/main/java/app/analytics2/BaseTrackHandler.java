/*
 * Base for the tracking back ends; it buffers events until the back end finishes setting up.
 * trackEvent queues events while initialized is false. EventFlushTask later sends the queue and
 * sets the flag while holding the same lock, so no event can be queued between the drain and the
 * flag change.
 */
package app.analytics2;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.lifecycle.AppLogger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseTrackHandler implements TrackEventListener {
    public static final AppLogger2 LOG = new AppLogger2("BaseTrackHandler");

    public Application application;
    /**
     * Set to true only by EventFlushTask, after the queue has been drained.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final ArrayList<PendingEvent> pendingEvents = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void trackEvent(String eventName, Map params) {
        // The unlocked check keeps the normal post-initialisation path lock-free; the second check
        // under the lock covers EventFlushTask finishing in between.
        if (!initialized.get()) {
            synchronized (this) {
                if (!initialized.get()) {
                    // Queue the event until initialization finishes, keeping at most 100
                    PendingEvent event = new PendingEvent(eventName, params);
                    if (pendingEvents.size() >= 100) {
                        // Drops the oldest entry, so the 101st queued event evicts the first one.
                        pendingEvents.remove(0);
                    }
                    pendingEvents.add(event);
                    return;
                }
            }
        }

        // Queued events keep the caller's map itself, but a direct send gets a shallow copy, so a
        // null map stays null.
        HashMap paramsCopy = params == null ? null : new HashMap<>(params);
        sendEvent(eventName, paramsCopy);
    }

    public abstract void init(EventFlushTask eventFlushTask);
    public abstract void sendEvent(String eventName, HashMap stringObjectMap);
}
