package app.push;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Subscribes the device to push topics and out of them.
 */
public final class PushTopicManager {
    private static volatile PushTopicManager instance;
    public final Context context;

    private PushTopicManager(Context context) {
        this.context = context;
    }

    public static PushTopicManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushTopicManager.class) {
                if (instance == null) {
                    instance = new PushTopicManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final void subscribe(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public final void unsubscribe(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }
}
