package tracking;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics2.BaseTrackHandler;
import app.analytics2.TrackEventListener;
import app.lifecycle.AppLogger2;

/**
 * The analytics hub: every event goes to each registered track handler.
 */
public final class AdListenerRegistry {
    public static final AppLogger2 logger = new AppLogger2("EasyTracker");
    private static volatile AdListenerRegistry instance;

    public final CopyOnWriteArrayList<TrackEventListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Application application;
    public Object settings;

    public static AdListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (AdListenerRegistry.class) {
                if (instance == null) {
                    instance = new AdListenerRegistry();
                }
            }
        }
        return instance;
    }

    public final void addListener(TrackEventListener listener) {
        this.listeners.addIfAbsent(listener);
    }

    public final void sendEvent(String eventName, Map params) {
        if (this.application == null) {
            logger.error("Set application first", null);
            return;
        }
        for (TrackEventListener listener : this.listeners) {
            if (listener instanceof BaseTrackHandler) {
                ((BaseTrackHandler) listener).trackEvent(eventName, params == null ? new HashMap() : params);
            }
        }
    }

    public final void logEvent(String eventName, Map params) {
        sendEvent(eventName, params);
    }

    public final void track(String eventName, Map params) {
        sendEvent(eventName, params);
    }

    public final void trackEvent(String eventName, Map params) {
        sendEvent(eventName, params);
    }
}
