package push;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Locale;

import app.lifecycle.AppLogger2;

/**
 * Keeps the device's push token and topics. Topics asked for before the token is ready are
 * queued and sent once it is.
 */
public final class TagFilter {
    public static final AppLogger2 logger = new AppLogger2("PushTopicManager");
    public static Object licenseHook;
    private static volatile TagFilter instance;

    public final Context context;
    public volatile boolean ready;
    public final ArrayList<String> queuedTopics = new ArrayList<>();
    public final ArrayList<String> queuedRemovals = new ArrayList<>();

    public TagFilter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TagFilter getInstance(Context context) {
        if (instance == null) {
            synchronized (TagFilter.class) {
                if (instance == null) {
                    instance = new TagFilter(context);
                }
            }
        }
        return instance;
    }

    public final String getLocaleId() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public final void saveToken(String token) {
        PushPrefs.prefs.putString(this.context, "push_token", token);
    }

    public final void subscribeTopic(String topic) {
        if (!this.ready) {
            this.queuedTopics.add(topic);
            return;
        }
        processQueuedTopic(topic);
    }

    public final void unsubscribeTopic(String topic) {
        if (!this.ready) {
            this.queuedRemovals.add(topic);
            return;
        }
        processQueuedRemoval(topic);
    }

    public static void processQueuedTopic(String topic) {
        logger.debug("subscribe topic: " + topic);
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public final void processQueuedRemoval(String topic) {
        logger.debug("unsubscribe topic: " + topic);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }
}
