package app.notification;

import android.app.PendingIntent;

import androidx.core.graphics.drawable.IconCompat;

/**
 * An action button of a notification: icon, title and intent.
 */
public final class NotificationAction {
    public final int kind;
    public IconCompat icon;
    public CharSequence title;
    public PendingIntent intent;

    public NotificationAction(int kind) {
        this.kind = kind;
    }
}
