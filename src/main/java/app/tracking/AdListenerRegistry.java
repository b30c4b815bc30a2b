package app.tracking;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.ads.debug.DebugNativeAdHandler;
import app.ads4.MultiTypeHolder;
import app.analytics2.BaseTrackHandler;
import app.analytics2.EventFlushTask;
import app.analytics2.TrackEventListener;
import app.lifecycle.AppLogger2;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event tracker: every event is handed to each registered track handler (Firebase,
 * Adjust, TikTok...). Events before setApplication are dropped with an error log.
 */
public final class AdListenerRegistry {
    public static final AppLogger2 logger = new AppLogger2("AdListenerRegistry");
    private static volatile AdListenerRegistry instance;

    public Application application;
    public final CopyOnWriteArrayList<TrackEventListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** primary: the tracker's preferences; secondary: this registry. */
    public MultiTypeHolder settings;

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

    public void setApplication(Application application) {
        this.application = application;
        this.settings = new MultiTypeHolder(new DebugNativeAdHandler("track"), this, false, 0);
    }

    /**
     * Adds a track handler and starts its init: it queues the events it is sent until its init
     * runs the flush task, which replays them and marks it initialized.
     */
    public void addListener(TrackEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            if (listener instanceof BaseTrackHandler) {
                BaseTrackHandler handler = (BaseTrackHandler) listener;
                handler.application = application;
                handler.init(new EventFlushTask(handler, 0));
            }
        }
    }

    public void trackEvent(String eventName, Map params) {
        if (application == null) {
            logger.error("Set application first", null);
            return;
        }
        for (TrackEventListener listener : listeners) {
            if (listener instanceof BaseTrackHandler) {
                ((BaseTrackHandler) listener).trackEvent(eventName, params);
            }
        }
    }

    public void sendEvent(String eventName, Map params) {
        trackEvent(eventName, params);
    }

    public void logEvent(String eventName, Map params) {
        trackEvent(eventName, params);
    }

    public void track(String eventName, Map params) {
        trackEvent(eventName, params);
    }
}
