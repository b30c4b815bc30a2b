package tracking;

/**
 * Notes an opened push notification, under the name the framework's push screen uses.
 */
public final class PushTracker {
    public static void record(String pushId) {
        push.PushTracker.trackPushId(pushId);
    }
}
