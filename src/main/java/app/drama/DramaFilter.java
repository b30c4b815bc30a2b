package app.drama;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import java.util.function.Predicate;

/** Filters status bar notifications. Kind 2 keeps the drama notifications (channel "drama_<id>"). */
public final class DramaFilter implements Predicate<StatusBarNotification> {
    public final int kind;

    public DramaFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        String channelId = notification != null ? notification.getChannelId() : null;
        return channelId != null && channelId.contains("drama_");
    }
}
