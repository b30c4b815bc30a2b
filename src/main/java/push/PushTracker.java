package push;

import app.lifecycle.AppLogger2;

/**
 * Notes the push notifications the user opened: the last one's id, and how many this process saw.
 */
public final class PushTracker {
    public static final AppLogger2 LOG = new AppLogger2("PushTracker");
    public static volatile String lastPushId;
    public static volatile int openCount;

    public static synchronized void trackPushId(String pushId) {
        lastPushId = pushId;
        openCount++;
        LOG.debug("push opened: " + pushId);
    }
}
