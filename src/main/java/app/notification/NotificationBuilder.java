package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.widget.RemoteViews;

import java.util.ArrayList;

import app.frame.TypedWrapper;
import app.messaging.MessagingServiceState;

/**
 * Collects a notification's parts in public fields and builds it on the channel given.
 */
public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int color;
    public int priority;
    public int visibility;
    public boolean autoCancel;
    public boolean showWhen = true;
    public String groupKey;
    public int groupAlertBehavior;
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public RemoteViews customContentView;
    public RemoteViews customBigContentView;
    public RemoteViews customHeadsUpContentView;
    public Object style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text == null) {
            return null;
        }
        return text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
    }

    public static CharSequence truncate(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public final void setFlag(int mask, boolean value) {
        if (value) {
            this.notification.flags |= mask;
        } else {
            this.notification.flags &= ~mask;
        }
    }

    public final void setStyle(Object style) {
        this.style = style;
    }

    public final void addAction(NotificationAction action) {
        this.actions.add(action);
    }

    public final Notification build() {
        Notification.Builder builder = new Notification.Builder(this.context, this.channelId)
                .setWhen(this.notification.when)
                .setShowWhen(this.showWhen)
                .setSmallIcon(this.notification.icon)
                .setTicker(this.notification.tickerText)
                .setDeleteIntent(this.notification.deleteIntent)
                .setDefaults(this.notification.defaults)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setContentIntent(this.contentIntent)
                .setColor(this.color)
                .setPriority(this.priority)
                .setVisibility(this.visibility)
                .setAutoCancel(this.autoCancel)
                .setGroup(this.groupKey)
                .setGroupAlertBehavior(this.groupAlertBehavior);
        if (this.style instanceof Notification.Style) {
            builder.setStyle((Notification.Style) this.style);
        } else if (this.style instanceof TypedWrapper) {
            // a style applier (DecoratedCustomViewStyleApplier) sets its style on the platform builder
            ((TypedWrapper) this.style).setEventListener(new MessagingServiceState(builder));
        }
        RemoteViews content = this.customContentView != null ? this.customContentView : this.contentView;
        RemoteViews big = this.customBigContentView != null ? this.customBigContentView : this.bigContentView;
        if (content != null) {
            builder.setCustomContentView(content);
        }
        if (big != null) {
            builder.setCustomBigContentView(big);
        }
        if (this.customHeadsUpContentView != null) {
            builder.setCustomHeadsUpContentView(this.customHeadsUpContentView);
        }
        for (NotificationAction action : this.actions) {
            Icon icon = action.icon == null ? null : action.icon.toIcon(this.context);
            builder.addAction(new Notification.Action.Builder(icon, action.title, action.intent).build());
        }
        Notification built = builder.build();
        built.flags |= this.notification.flags;
        return built;
    }
}
