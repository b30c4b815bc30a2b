/*
 * Holds a Context and the NotificationManager obtained from it when the helper is constructed.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
    public final Context context;
    public final NotificationManager notificationManager;
    public static final Object emptyLock = null;

    static {
        new HashSet<>();
    }

    public NotificationHelper(Context context) {
        this.context = context;
        // "notification" is the value of Context.NOTIFICATION_SERVICE, so the cast matches the
        // platform service type.
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }
}
