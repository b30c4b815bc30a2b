/*
 * Sets the platform decorated custom-view style on a notification builder that a
 * MessagingServiceState carries, and reports the androidx compat class name as its key.
 */
package app.notification;

import android.app.Notification;

import app.frame.TypedWrapper;

import app.messaging.MessagingServiceState;

public final class DecoratedCustomViewStyleApplier extends TypedWrapper {
    @Override
    public final void setEventListener(MessagingServiceState messagingServiceState) {
        // target must hold a Notification.Builder, or the cast throws ClassCastException.
        Notification.Builder builder = (Notification.Builder) messagingServiceState.target;
        builder.setStyle(NotificationStyles.createDecoratedCustomViewStyle());
    }

    @Override
    public final String getCurrentKey() {
        // The key is the fully qualified name of the androidx nested style class, with "$"
        // separating the nested class.
        return "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle";
    }

    /**
     * The variant is handed unchanged to TypedWrapper.
     */
    public DecoratedCustomViewStyleApplier(int variant) {
        super(variant);
    }
}
