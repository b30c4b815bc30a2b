/*
 * Builds and posts local drama push notifications. sendFollowDramaNextDayNotification picks the
 * next unpushed drama from play history, skipping the call when the stored last-show time is under
 * a day old. sendRecommendedDramaNotification picks a random drama from the HOT block cache,
 * leaving out dramas whose recorded progress reaches their push threshold. Each one loads a cover
 * with loadBitmap, fills a holder with name or title, id and cover, and posts a MultiTask through
 * AppContext.post. showDramaNotification renders such a holder: it creates a per-drama channel,
 * picks one of two layout families, fills the collapsed, expanded and heads-up RemoteViews, posts
 * under an id hashed from the drama id, and records a tracking event. appHolder must be set before
 * showDramaNotification runs, because the launch intent is built from its delegate's Application.
 */
package app.drama4;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import app.tracking.AdListenerRegistry;
import app.animation.GenderCodec;
import app.core.LogFormatter;
import app.core6.ComponentHolder;
import app.core7.ConfigPrefs;
import app.core7.DramaCacheController;
import app.core7.DramaDataController;
import app.core7.EpisodeProgressDb;
import app.core7.ServiceLocator;
import app.dispatch5.MultiTask;
import app.drama2.DramaAppDelegate;
import app.database.DatabaseHelperProvider;
import app.history.DramaHistoryDao;
import app.holder.ConnectionHolder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.misc.DimensionUtils;
import app.model.Actor;
import app.model.BlockType;
import app.model.DramaItem;
import app.model.ProviderException;
import app.notification.NotificationAction;
import app.notification.NotificationBuilder;
import app.storage2.DramaProgressDao;

import com.adjust.sdk.s_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telterel.core.model.EpisodeProgressInfo;
import com.mbridge.msdk.config.component.common.express.operator.t_2;
import com.telrazo.activities.LandingActivity;

import config.RemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import lottie.cache.NotificationContextHolder;

import one.drama.shorts.R;

import org.json.JSONArray;

public abstract class DramaNotificationHelper {
    /**
     * Its delegate is cast to DramaAppDelegate to get the Application that the notification's
     * launch Intent targets, so showDramaNotification needs it non-null.
     */
    public static NotificationContextHolder appHolder;
    public static final AppLogger2 logger = new AppLogger2("DramaNotificationHelper");
    public static final ExecutorService executor = Executors.newFixedThreadPool(3);

    /**
     * Parallel to contentResIds: title i pairs with content i, and both arrays hold 34 entries, so
     * one index picks a matching pair. The next-day method declares two-entry local arrays with
     * the same names, which shadow these fields inside it.
     */
    public static final int[] titleResIds = new int[]{ 
                                                     R.string.drama_notification_popular_recommendation_1_title, 
                                                     R.string.drama_notification_popular_recommendation_2_title, 
                                                     R.string.drama_notification_popular_recommendation_3_title, 
                                                     R.string.drama_notification_new_drama_title, 
                                                     R.string.drama_notification_other_reminders_1_title, 
                                                     R.string.drama_notification_other_reminders_2_title, 
                                                     R.string.drama_notify_title_1, 
                                                     R.string.drama_notify_title_2, 
                                                     R.string.drama_notify_title_3, 
                                                     R.string.drama_notify_title_4, 
                                                     R.string.drama_notify_title_5, 
                                                     R.string.drama_notify_title_6, 
                                                     R.string.drama_notify_title_7, 
                                                     R.string.drama_notify_title_8, 
                                                     R.string.drama_notify_title_9, 
                                                     R.string.drama_notify_title_10, 
                                                     R.string.drama_notify_title_11, 
                                                     R.string.drama_notify_title_12, 
                                                     R.string.drama_notify_title_13, 
                                                     R.string.drama_notify_title_14, 
                                                     R.string.drama_notify_title_15, 
                                                     R.string.drama_notify_title_16, 
                                                     R.string.drama_notify_title_17, 
                                                     R.string.drama_notify_title_18, 
                                                     R.string.drama_notify_title_19, 
                                                     R.string.drama_notify_title_20, 
                                                     R.string.drama_notify_title_21, 
                                                     R.string.drama_notify_title_22, 
                                                     R.string.drama_notify_title_23, 
                                                     R.string.drama_notify_title_24, 
                                                     R.string.drama_notify_title_25, 
                                                     R.string.drama_notify_title_26, 
                                                     R.string.drama_notify_title_27, 
                                                     R.string.drama_notify_title_28
     };
    public static final int[] contentResIds = new int[]{
                                                     R.string.drama_notification_popular_recommendation_1_content, 
                                                     R.string.drama_notification_popular_recommendation_2_content, 
                                                     R.string.drama_notification_popular_recommendation_3_content, 
                                                     R.string.drama_notification_new_drama_content, 
                                                     R.string.drama_notification_other_reminders_1_content, 
                                                     R.string.drama_notification_other_reminders_2_content, 
                                                     R.string.drama_notify_message_1, 
                                                     R.string.drama_notify_message_2, 
                                                     R.string.drama_notify_message_3, 
                                                     R.string.drama_notify_message_4, 
                                                     R.string.drama_notify_message_5, 
                                                     R.string.drama_notify_message_6, 
                                                     R.string.drama_notify_message_7, 
                                                     R.string.drama_notify_message_8, 
                                                     R.string.drama_notify_message_9, 
                                                     R.string.drama_notify_message_10, 
                                                     R.string.drama_notify_message_11, 
                                                     R.string.drama_notify_message_12, 
                                                     R.string.drama_notify_message_13, 
                                                     R.string.drama_notify_message_14, 
                                                     R.string.drama_notify_message_15, 
                                                     R.string.drama_notify_message_16, 
                                                     R.string.drama_notify_message_17, 
                                                     R.string.drama_notify_message_18, 
                                                     R.string.drama_notify_message_19, 
                                                     R.string.drama_notify_message_20, 
                                                     R.string.drama_notify_message_21, 
                                                     R.string.drama_notify_message_22, 
                                                     R.string.drama_notify_message_23, 
                                                     R.string.drama_notify_message_24, 
                                                     R.string.drama_notify_message_25, 
                                                     R.string.drama_notify_message_26, 
                                                     R.string.drama_notify_message_27, 
                                                     R.string.drama_notify_message_28
     };

    /**
     * Fetches coverUrl as a bitmap that is center-cropped and given rounded corners of 6dp,
     * converted to pixels by DimensionUtils.dpToPx. get() blocks the calling thread until Glide
     * finishes. An ExecutionException or InterruptedException is logged and yields null, which the
     * callers treat as no cover.
     */
    public static Bitmap loadBitmap(Context context, String coverUrl) {
        Bitmap coverBitmap = null;
        RequestOptions requestOptions = ((RequestOptions)new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(DimensionUtils.dpToPx(6.0f))));

        try {
            RequestBuilder requestBuilder = Glide.with(context)
                    .asBitmap().apply(requestOptions)
                    .load(coverUrl);
            // Blocking load at the original size
            FutureTarget target = requestBuilder.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
            coverBitmap = (Bitmap) target.get();
        } catch (ExecutionException | InterruptedException e) {
            logger.error(null, e);
        }
        return coverBitmap;
    }

    /**
     * Returns true once a follow-up notification for a previously watched drama has been queued,
     * and false when the call is skipped. The drama comes from
     * DramaHistoryDao.getNextDramaIdToPush and is flagged as pushed, so later calls move on
     * through the history.
     */
    public static boolean sendFollowDramaNextDayNotification(Context context, String from) {
        logger.debug("sendContinueToWatchNotificationAsync, scene: " + from);
        SharedPreferences prefs = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
        long last_follow_drama_notification_show_time = (prefs != null ? prefs.getLong("last_follow_drama_notification_show_time", 0L) : 0L);
        // 86400000 ms is 24 hours. A last-show time 10 hours ago gives 36000000 ≤ 86400000 and
        // returns false, unless from is "test", which bypasses the interval. A missing preference
        // reads as 0, so that case passes the check.
        if (System.currentTimeMillis() - last_follow_drama_notification_show_time <= 86400000L && !from.equals("test")) {
            logger.debug("In interval, skip sendFollowDramaNextDayNotificationAsync");
            return false;
        }
        DramaHistoryDao dramaHistoryDao = new DramaHistoryDao(context);
        String dramaId = dramaHistoryDao.getNextDramaIdToPush();
        // With no unpushed drama left, has_pushed is cleared on every drama_history row and the
        // lookup is repeated, which restarts the rotation. An empty second result returns false.
        if (TextUtils.isEmpty(dramaId)) {
            SQLiteDatabase db = dramaHistoryDao.databaseHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("has_pushed", Boolean.FALSE);
            db.update("drama_history", contentValues, null, null);
            dramaId = dramaHistoryDao.getNextDramaIdToPush();
            if (TextUtils.isEmpty(dramaId)) {
                logger.debug("no data in drama play history table or has pushed all");
                return false;
            }
        }
        // The chosen drama is marked pushed before the notification is built, so an exception
        // further down still advances the rotation.
        SQLiteDatabase db = dramaHistoryDao.databaseHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("has_pushed", 1);
        db.update("drama_history", contentValues, "drama_id = ? ", new String[] { dramaId });
        // These local arrays shadow the class fields. The stored reminder index picks an entry by
        // modulo: index 3 gives 3 % 2 = 1, the second title and the second content.
        int[] titleResIds = new int[]{ 
                                      R.string.drama_notification_next_day_1_title, 
                                      R.string.drama_notification_next_day_2_title
         };
        int[] contentResIds = new int[]{
                                      R.string.drama_notification_next_day_1_content, 
                                      R.string.drama_notification_next_day_2_content
         };
        ConnectionHolder data = new ConnectionHolder(25, false);
        DramaItem drama = null;
        String dramaName = null;

        // A ProviderException or a null lookup leaves drama and the cover null. The name then
        // falls back to "Hot Drama", and showDramaNotification hides the thumbnail.
        try{
            drama = DramaDataController.getInstance(context).getDramaById(dramaId);
            if(drama != null){
                dramaName = drama.getName();
                data.cover = DramaNotificationHelper.loadBitmap(context, drama.getCoverUrl());
                logger.debug("sendFollowDramaNextDayNotificationAsync > sending normal drama notification...");
            }
        } catch (ProviderException e) {
            logger.error(null, e);
        }

        if (dramaName == null) {
            dramaName = "Hot Drama";
        }

        if (drama != null && !drama.getActors().isEmpty()) {
            ((Actor)drama.getActors().get(0)).getName();
        }

        SharedPreferences prefs2 = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
        // A missing prefs object or key gives index 0, the first entry.
        int notificationIndex = (prefs2 != null ? prefs2.getInt("drama_reminder_notification_index", 0) : 0);

        // The drama name fills the format argument of the chosen title string; the content string
        // below gets it the same way.
        data.title = context.getString(titleResIds[notificationIndex % titleResIds.length], new Object[] { dramaName });

        prefs2 = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
        notificationIndex = (prefs2 != null ? prefs2.getInt("drama_reminder_notification_index", 0) : 0);
        data.content = context.getString(contentResIds[notificationIndex % contentResIds.length], new Object[] { dramaName });

        data.dramaId = dramaId;
        data.buttonText = context.getString(R.string.continue_watching);

        // Reads ep_number from the first play_progress row for this drama; with no row, epNumber
        // stays 0. The finally block closes the cursor even if getColumnIndexOrThrow throws for a
        // missing column.
        SQLiteDatabase playProgressDbHelper = DatabaseHelperProvider.getHelper(context.getApplicationContext()).getReadableDatabase();
        Cursor cursor = null;
        int epNumber = 0;
        try {
            cursor = playProgressDbHelper.query("play_progress", null, "drama_id = ? ", new String[] { dramaId }, null, null, null);
            if (cursor.moveToFirst()) {
                int epNumberIndex = cursor.getColumnIndexOrThrow("ep_number");
                epNumber = cursor.getInt(epNumberIndex);
            }
        } finally {
            if (cursor != null) cursor.close();
        }

        if (epNumber >= 0) {
            DramaProgressDao dramaProgressDao = new DramaProgressDao(context, 2);
            dramaProgressDao.getEpisodeProgress(epNumber, dramaId);
        }

        // The true result only reports that the task was posted, not that a notification appeared.
        AppContext.post(new MultiTask(context, data, from));
        return true;
    }

    /**
     * Renders data (dramaId, title, content, buttonText, cover) as a notification. from names the
     * source: it decides the tracking type and goes into the launch intent. from2 is the scene.
     * customStyleType 1 forces style 2, and any other value picks a style at random. dramaId must
     * be non-null, because its hash becomes the notification id.
     */
    public static void showDramaNotification(Context context, String from, int customStyleType, ConnectionHolder data, String from2) {
        int m = 0;
        logger.debug("sendDramaNotification drama id: " + (String)data.dramaId + ", scene: " + from2 + ", from: " + from + ", title: " + (String)data.title + ", content: " + (String)data.content + ", buttonText: " + (String)data.buttonText);
        // The same drama id always maps to the same id, so a repeat notification for that drama
        // replaces the earlier one. The id also names the channel and the group key.
        int id = Math.abs(((String)data.dramaId).hashCode());

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each notification id gets its own channel, named after its id, with high importance (4)
        // and public lockscreen visibility (1). Creating a channel that already exists only
        // updates it.
        String channelId = LogFormatter.format(id, "drama_");
        NotificationManager durationMillisSum = (NotificationManager)context.getSystemService("notification");
        if (durationMillisSum != null) {

            NotificationChannel channel = new NotificationChannel(channelId, channelId, 4);
            channel.setLockscreenVisibility(1);
            NotificationChannel channel2 = channel;
            durationMillisSum.createNotificationChannel(channel2);
        }

        // m selects the layout family and must end up as 1 or 2, because every layout branch below
        // reaches throw null, a NullPointerException, on other values. customStyleType 1 sets m =
        // 2. Any other value draws a random index, 0 or 1, into GenderCodec.getStyleOptions(2).
        switch (customStyleType) {
            default:
                customStyleType = new Random().nextInt(2);
                int[] values = GenderCodec.getStyleOptions(2);
                m = values[customStyleType];
                break;
            case 1:
                m = 2;
                break;
        }
        // LandingActivity receives the source, drama id, scene and a style tag. The tag is "a"
        // when getStyleCode(m) is below 1, else "b". NEW_TASK plus CLEAR_TASK starts the activity
        // in a new task, replacing any existing one.
        Intent intent = new Intent(((DramaAppDelegate) appHolder.delegate).getApplication(), LandingActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("drama_id", (String)data.dramaId);
        intent.putExtra("scene", from2);
        intent.putExtra("style", GenderCodec.getStyleCode(m) < 1 ? "a" : "b");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A random request code gives each notification its own PendingIntent, so one drama's
        // extras do not overwrite another's. API 31 and later require an explicit mutability flag,
        // which is why FLAG_IMMUTABLE is added there.
        int requestCode = (new Random()).nextInt(Integer.MAX_VALUE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, Build.VERSION.SDK_INT >= 31
                ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);

        // NotificationBuilder.truncate shortens the title, content and ticker text. The accent
        // color comes from th_primary.
        NotificationBuilder builder = new NotificationBuilder((Context)context, channelId);
        builder.notification.icon = R.drawable.ic_notification;
        builder.contentTitle = NotificationBuilder.truncate((String)data.title);
        builder.contentText = NotificationBuilder.truncate((String)data.content);
        CharSequence m2 = NotificationBuilder.truncate((String)data.title);
        builder.notification.tickerText = m2;
        builder.color = context.getColor(R.color.th_primary);
        builder.contentIntent = pendingIntent;
        builder.priority = 1;
        builder.setFlag(16, true);
        long n3;
        // On Samsung devices the timestamp is set one year ahead of now; on all other devices it
        // is the current time.
        if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            n3 = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365L);
        } else {
            n3 = System.currentTimeMillis();
        }
        builder.notification.when = n3;
        builder.autoCancel = false;
        builder.setFlag(8, true);
        // Grouping by the per-drama id keeps each drama's notifications in a group of their own.
        builder.groupKey = "group_" + id;
        builder.groupAlertBehavior = 1;
        builder.notification.defaults = 1;

        RemoteViews views;
        // m 1 uses the type0 collapsed layout and m 2 the type1 layout. Title and content are set
        // on whichever is chosen.
        if(m != 1) {
            if(m != 2) throw null;
            views = new RemoteViews(context.getPackageName(), R.layout.keep_view_drama_notification_type1_collapsed);
        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.keep_view_drama_notification_type0_collapsed);
        }

        views.setTextViewText(R.id.keep_tv_title, (String)data.title);
        views.setTextViewText(R.id.keep_tv_content, (String)data.content);
        Bitmap cover = (Bitmap)data.cover;

        // Visibility 0 shows the thumbnail, and 8 (GONE) removes it together with its space, so a
        // missing cover leaves no empty image slot.
        if (cover != null) {
            views.setImageViewBitmap(R.id.keep_iv_thumbnail, cover);
            views.setViewVisibility(R.id.keep_iv_thumbnail, 0);
        } else {
            views.setViewVisibility(R.id.keep_iv_thumbnail, 8);
        }
        builder.customContentView = views;

        // Only style 2 has an expanded layout. Style 1 leaves bigViewLayoutRes at 0 and gets no
        // big view.
        int bigViewLayoutRes = 0;
        if(m != 1) {
            if(m != 2) throw null;
            bigViewLayoutRes = R.layout.keep_view_drama_notification_type1_expanded;
        }

        RemoteViews bigContentView = null;
        if (bigViewLayoutRes != 0) {
            bigContentView = new RemoteViews(context.getPackageName(), bigViewLayoutRes);
            bigContentView.setTextViewText(R.id.keep_tv_content, (String)data.content);
            bigContentView.setTextViewText(R.id.keep_tv_title, (String)data.title);
            Object bigCover = data.cover;

            if (bigCover != null) {
                bigContentView.setImageViewBitmap(R.id.keep_iv_thumbnail, (Bitmap)bigCover);
                bigContentView.setViewVisibility(R.id.keep_iv_thumbnail, 0);
            } else {
                bigContentView.setViewVisibility(R.id.keep_iv_thumbnail, 8);
            }

            // The action label is set only when buttonText is non-empty; otherwise keep_tv_action
            // keeps whatever the layout defines.
            if (!TextUtils.isEmpty((String)data.buttonText)) {
                bigContentView.setTextViewText(R.id.keep_tv_action, (String)data.buttonText);
            }
        }

        // Without a big view (style 1), a cover bitmap is attached as the icon of a
        // NotificationAction built with 4. With no cover, no action is added.
        if (bigContentView != null) {
            builder.customBigContentView = bigContentView;
        } else {
            Bitmap c3 = (Bitmap)data.cover;
            if (c3 != null) {
                NotificationAction action = new NotificationAction(4);
                IconCompat icon = IconCompat.createWithBitmap(c3);
                action.icon = icon;
                builder.addAction(action);
            }
        }

        // Falls back to the collapsed view unless a device-specific heads-up layout applies
        RemoteViews headsupContentView = views;
        // From API 28 the heads-up layout depends on maker and SDK. Samsung gets style 4 on 33+
        // and 1 below it, Xiaomi gets 3 up to 34 and 2 above, Sony gets 1, and all others get 2.
        // GenderCodec.getStyleCode turns that style into a case code. Codes 1, 2 and 3 pick the
        // h90dp, h90dp_bottom_gap and h110dp layouts of the current family. Any other code leaves
        // layoutRes at 0, and the collapsed view is reused.
        if (Build.VERSION.SDK_INT >= 28) {
            int styleType;
            String manufacturer = Build.MANUFACTURER;
            String manufacturerLower = manufacturer.toLowerCase();
            switch (manufacturerLower) {
                case "samsung":
                    if (Build.VERSION.SDK_INT >= 33) {
                        logger.debug("Build.MANUFACTURER: " + manufacturerLower + ", Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT + ", use H120dp");
                        styleType = 4;
                        break;
                    }
                    logger.debug("Build.MANUFACTURER: " + manufacturerLower + ", Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT + ", use H48dp");
                    styleType = 1;
                    break;
                case "xiaomi":
                    if (Build.VERSION.SDK_INT <= 34) {
                        logger.debug("Build.MANUFACTURER: " + manufacturerLower + ", Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT + ", use H90dp_WithBottomGap");
                        styleType = 3;
                        break;
                    }
                    styleType = 2;
                    break;
                case "sony":
                    logger.debug("Build.MANUFACTURER: " + manufacturerLower + ", use H48dp");
                    styleType = 1;
                    break;
                default:
                    logger.debug("Build.MANUFACTURER: " + manufacturerLower + ", use H90dp");
                    styleType = 2;
                    break;
            }
            int caseCode = GenderCodec.getStyleCode(styleType);

            int layoutRes = 0;
            switch (caseCode) {
                case 1:
                    if(m != 1) {
                        if(m != 2) throw null;
                        layoutRes = R.layout.keep_view_drama_notification_type1_headersup_h90dp;
                    } else {
                        layoutRes = R.layout.keep_view_drama_notification_type0_headersup_h90dp;
                    }
                    break;
                case 2:
                    if(m != 1) {
                        if(m != 2) throw null;
                        layoutRes = R.layout.keep_view_drama_notification_type1_headersup_h90dp_bottom_gap;
                    } else {
                        layoutRes = R.layout.keep_view_drama_notification_type0_headersup_h90dp_bottom_gap;
                    }
                    break;
                case 3:
                    if(m != 1) {
                        if(m != 2) throw null;
                        layoutRes = R.layout.keep_view_drama_notification_type1_headersup_h110dp;
                    } else {
                        layoutRes = R.layout.keep_view_drama_notification_type0_headersup_h110dp;
                    }
                    break;
            }

            if (layoutRes != 0) {
                headsupContentView = new RemoteViews(context.getPackageName(), layoutRes);
                headsupContentView.setTextViewText(R.id.keep_tv_title, (String)data.title);
                headsupContentView.setTextViewText(R.id.keep_tv_content, (String)data.content);
                Bitmap c5 = (Bitmap)data.cover;
                if (c5 != null) {
                    headsupContentView.setImageViewBitmap(R.id.keep_iv_thumbnail, c5);
                    headsupContentView.setViewVisibility(R.id.keep_iv_thumbnail, 0);
                } else {
                    headsupContentView.setViewVisibility(R.id.keep_iv_thumbnail, 8);
                }
            }
        }

        // Always non-null here: either the device-specific heads-up layout or the collapsed view.
        builder.customHeadsUpContentView = headsupContentView;

        Notification notification = builder.build();
        notificationManager.notify(id, notification);

        // The type is "recommend" only when from is "from_local_recommended_drama_notification",
        // otherwise "follow_drama". style records getStyleCode(m), the same value that decided the
        // intent's "a"/"b" tag.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "from_local_recommended_drama_notification".equals(from) ? "recommend" : "follow_drama");
        params.put("style", String.valueOf(GenderCodec.getStyleCode(m)));
        params.put("from", from);
        params.put("scene", from2);
        AdListenerRegistry.getInstance().track("show_drama_notification", params);

        // The s_2 task is posted at once when RemoteConfig has loaded. Otherwise it is appended to
        // pendingTasks while holding that list's monitor, so concurrent adds to the list do not
        // interleave.
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        s_2 pendingTask = new s_2(context, 10);
        if (remoteConfig.loaded) {
            AppContext.post(pendingTask);
            return;
        }
        synchronized (remoteConfig.pendingTasks) {
            remoteConfig.pendingTasks.add(pendingTask);
        }
    }

    /**
     * Picks one drama from the HOT block cache and posts its name, id, cover and actor names in a
     * ComponentHolder through a MultiTask. Nothing is posted when the cache is empty or every
     * drama is filtered out; that case is only logged.
     */
    public static void sendRecommendedDramaNotification(Context context, String from) {
        logger.debug("sendRecommendedDramaNotification, scene: " + from);

        logger.debug("No recommend drama cache, request now");
        
        Context ctx = ServiceLocator.getInstance(context).appContext;
        List<DramaItem> hotDramas = DramaCacheController.getInstance(ctx).getDramasByBlock(BlockType.HOT);

        DramaItem pushedDrama = null;
        if (!hotDramas.isEmpty()) {
            // Finished-episode progress is folded into one value per drama id. Entries with a null
            // info or dramaId are ignored, and values for a repeated id are combined by the t_2
            // function passed to merge.
            List<EpisodeProgressInfo> allProgressInfo = EpisodeProgressDb.getInstance(ctx).getFinishedEpisodes();

            HashMap allMap = new HashMap<>(); 
            for (EpisodeProgressInfo info : allProgressInfo) {
                if (info == null || info.dramaId == null) continue;
                allMap.merge(info.dramaId, info.playProgress, new t_2(7));
            }

            // A drama is skipped only when its push threshold is positive and its recorded
            // progress reaches it. With threshold 5, progress 7 is skipped, while progress 3 or no
            // record stays. A threshold of 0 never skips.
            Set<String> skippedDramaIds = new HashSet<>();
            for (DramaItem drama : hotDramas) {
                if (drama == null || drama.getPushThreshold() <= 0) continue;
                Integer progress = (Integer) allMap.get(drama.getId());
                if (progress != null && progress.intValue() >= drama.getPushThreshold()) {
                    skippedDramaIds.add(drama.getId());
                }
            }

            List<DramaItem> filteredList = new ArrayList<>(hotDramas.size());
            for (DramaItem drama : hotDramas) {
                if (drama == null || skippedDramaIds.contains(drama.getId())) continue;
                filteredList.add(drama);
            }

            // For a content language other than "en", the pick is uniform over the filtered list.
            // For "en", English dramas are favoured: with both lists non-empty, nextInt(3) >= 2
            // (one value in three) switches to the other-language list, so English wins two times
            // in three. If one list is empty, the other is used.
            String language = ConfigPrefs.getContentLanguage(ctx);
            Random random = new Random();
            if (!filteredList.isEmpty()) {
                if (!"en".equals(language)) {
                    pushedDrama = filteredList.get(random.nextInt(filteredList.size()));
                } else {
                    List<DramaItem> englishList = new ArrayList<>();
                    List<DramaItem> otherList = new ArrayList<>();
                    for (DramaItem drama : filteredList) {
                        if (drama == null) continue;
                        if ("en".equals(drama.getLanguage())) {
                            englishList.add(drama);
                        } else {
                            otherList.add(drama);
                        }
                    }

                    if (!englishList.isEmpty() || !otherList.isEmpty()) {
                        List<DramaItem> targetList = englishList;
                        if (englishList.isEmpty() || !otherList.isEmpty() && random.nextInt(3) >= 2) {
                            targetList = otherList;
                        }
                        pushedDrama = targetList.get(random.nextInt(targetList.size()));
                    }
                }
            }
        }

        // The holder is filled as follows: primary is the name, secondary the id, and tertiary the
        // cover bitmap, which is null when the URL is missing or the load fails. quaternary is a
        // JSON array string of the actor names, such as ["X","Y"].
        ComponentHolder data = null;
        if (pushedDrama != null) {
            Bitmap bitmap = null;

            if (pushedDrama.getCoverUrl() != null) {
                bitmap = loadBitmap(context, pushedDrama.getCoverUrl());
            } else {
                logger.debug("cover is null, drama id: " + pushedDrama.getId());
            }

            JSONArray actorsJsonArray = new JSONArray();

            for (Actor actor : (List<Actor>) pushedDrama.getActors()) {
                actorsJsonArray.put(actor.getName()); 
            }

            String jsonString = actorsJsonArray.toString();

            logger.debug("getRecommendShortsInfo, drama id: " + pushedDrama.getId() + ", drama name: " + pushedDrama.getName());

            data = new ComponentHolder(10, false);
            data.primary = pushedDrama.getName();
            data.secondary = pushedDrama.getId();
            data.tertiary = bitmap;
            data.quaternary = jsonString;
        } else {
            logger.error("Failed to getDramaToPush", null);
        }

        // data is null exactly when no drama was picked, so both errors are logged for the same
        // case and the method returns without posting.
        if (data == null) {
            logger.error("Failed to get recommend data, scene: " + from, null);
            return;
        }

        // Unlike the next-day path, this method returns nothing, so callers cannot tell whether a
        // task was posted.
        AppContext.post(new MultiTask(from, context, data, 2));
    }
}
