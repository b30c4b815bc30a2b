/*
 * Keeps a service in the foreground behind an ongoing, silent toolbar notification. Its folded and
 * expanded custom layouts have buttons that open LandingActivity with a "from" extra naming the
 * button. onCreate posts the notification, starts an hourly PeriodicTask and, on API 33 and above,
 * registers a receiver for the notification's delete broadcast. onStartCommand rebuilds the
 * notification and queues LoadRecommendedTask. currentDrama and the two thumbnails only take
 * effect at the next createNotification call. onDestroy cancels the timer, drops the receiver and
 * leaves the foreground.
 */
package com.telrazo.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.facebook.internal.d_2;
import com.telrazo.activities.LandingActivity;

import app.notification.NotificationBuilder;
import app.notification.DecoratedCustomViewStyleApplier;

import java.util.Random;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import one.drama.shorts.R;

import app.model.DramaItem;

import app.billing.AppContextProvider;

import app.misc.BaseHandlerService;

import recommend.LoadRecommendedTask;

import scheduling.PeriodicTask;

import config.RemoteConfig;

public class ToolbarService extends BaseHandlerService {

    public static final AppLogger2 LOG = AppLogger2.forClass(ToolbarService.class);

    /**
     * Created in onCreate and cancelled in onDestroy, so onDestroy relies on onCreate having run.
     */
    public Timer timer;
    /**
     * Set only on API 33 and above, which is why onDestroy checks it for null before
     * unregistering.
     */
    public d_2 receiver;
    /**
     * Read only by createNotification. While this or currentDrama is null, the expanded layout
     * shows the generic title, info text and For You button.
     */
    public Bitmap expandedThumbnail = null;
    /**
     * The folded layout shows its thumbnail only when this and currentDrama are both non-null;
     * otherwise the thumbnail view is GONE.
     */
    public Bitmap foldedThumbnail = null;
    public DramaItem currentDrama = null;

    /**
     * Builds the channel, the six LandingActivity PendingIntents, both RemoteViews and the
     * notification, then calls startForeground. It runs on every create and every start command,
     * and each call replaces the notification posted under id 1002.
     */
    public final void createNotification() {
        LOG.debug("createUpdateNotificationChannel");
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            // Creating a channel whose id already exists leaves its sound, vibration and
            // lock-screen settings unchanged. A later change to ShowToolbarOnLockScreen therefore
            // reaches only the notification-level visibility set below.
            NotificationChannel defaultChannel = new NotificationChannel("toolbar", getString(R.string.toolbar), NotificationManager.IMPORTANCE_DEFAULT);
            // With no sound and no vibration, rebuilding the notification on every start command
            // stays silent.
            defaultChannel.setSound(null, null);
            defaultChannel.enableVibration(false);
            defaultChannel.setShowBadge(false);
            // ShowToolbarOnLockScreen defaults to false, which gives VISIBILITY_SECRET. True gives
            // VISIBILITY_PUBLIC.
            defaultChannel.setLockscreenVisibility(RemoteConfig.getInstance().getBoolean(AppContextProvider.getContext(), "ShowToolbarOnLockScreen", false) ? Notification.VISIBILITY_PUBLIC : Notification.VISIBILITY_SECRET);
            manager.createNotificationChannel(defaultChannel);
        }

        Intent appIntent = new Intent(ToolbarService.this, LandingActivity.class);
        appIntent.putExtra("from", "from_toolbar_blank");
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK replaces any
        // existing task, so LandingActivity starts fresh and reads the "from" extra.
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Intents that differ only in extras match as PendingIntents. Without a distinct random
        // request code, FLAG_UPDATE_CURRENT would make all six buttons share one PendingIntent
        // carrying the last intent's extras. FLAG_IMMUTABLE is added from API 31, where a
        // mutability flag is required.
        PendingIntent appPendingIntent = PendingIntent.getActivity(
                this, new Random().nextInt(), appIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT
        );

        Intent continueWatchingIntent = new Intent(ToolbarService.this, LandingActivity.class);
        continueWatchingIntent.putExtra("from", "from_toolbar_continue_watch");
        // drama_id is attached only when a current drama exists. Without one, this intent still
        // opens LandingActivity with from_toolbar_continue_watch.
        if (currentDrama != null) {
            continueWatchingIntent.putExtra("drama_id", currentDrama.getId());
        }
        continueWatchingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent continueWatchingPendingIntent = PendingIntent.getActivity(
                this, new Random().nextInt(), continueWatchingIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT
        );

        Intent hotIntent = new Intent(ToolbarService.this, LandingActivity.class);
        hotIntent.putExtra("from", "from_toolbar_hot");
        hotIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent hotPendingIntent = PendingIntent.getActivity(
                this, new Random().nextInt(), hotIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT
        );

        Intent forYouIntent = new Intent(ToolbarService.this, LandingActivity.class);
        forYouIntent.putExtra("from", "from_toolbar_for_you");
        forYouIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent forYouPendingIntent = PendingIntent.getActivity(
                this, new Random().nextInt(), forYouIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT
        );

        Intent favIntent = new Intent(ToolbarService.this, LandingActivity.class);
        favIntent.putExtra("from", "from_toolbar_fav");
        favIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent favPendingIntent = PendingIntent.getActivity(
                this, new Random().nextInt(), favIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT
        );

        Intent searchIntent = new Intent(ToolbarService.this, LandingActivity.class);
        searchIntent.putExtra("from", "from_toolbar_search");
        searchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent searchPendingIntent = PendingIntent.getActivity(
                this, new Random().nextInt(), searchIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT
        );

        // 构建收起的Notification
        RemoteViews contractedViews = new RemoteViews(getPackageName(), R.layout.toolbar_folded);
        // Both the drama and its folded bitmap must be present before the thumbnail is shown and
        // wired to continue watching. Otherwise it is hidden and has no click target.
        if (currentDrama != null && foldedThumbnail != null) {
            contractedViews.setViewVisibility(R.id.iv_folded_thumbnail, View.VISIBLE);
            contractedViews.setImageViewBitmap(R.id.iv_folded_thumbnail, foldedThumbnail);
            contractedViews.setOnClickPendingIntent(R.id.iv_folded_thumbnail, continueWatchingPendingIntent);
        } else {
            contractedViews.setViewVisibility(R.id.iv_folded_thumbnail, View.GONE);
        }
        // The four folded buttons are wired the same way in both branches, regardless of whether a
        // drama is shown.
        contractedViews.setOnClickPendingIntent(R.id.iv_folded_hot, hotPendingIntent);
        contractedViews.setOnClickPendingIntent(R.id.iv_folded_open, forYouPendingIntent);
        contractedViews.setOnClickPendingIntent(R.id.iv_folded_fav, favPendingIntent);
        contractedViews.setOnClickPendingIntent(R.id.iv_folded_search, searchPendingIntent);

        // 构建展开的Notification
        RemoteViews expandedViews = new RemoteViews(getPackageName(), R.layout.toolbar_expanded);
        // Needs both currentDrama and expandedThumbnail. If either is missing, the else branch
        // shows the generic title and info text instead.
        if (currentDrama != null && expandedThumbnail != null) {
            expandedViews.setViewVisibility(R.id.iv_thumbnail, View.VISIBLE);
            expandedViews.setImageViewBitmap(R.id.iv_thumbnail, expandedThumbnail);
            expandedViews.setTextViewText(R.id.tv_title, getString(R.string.toolbar_title_2));
            // Inside this branch currentDrama is non-null, so the count comes from the drama. An
            // episodeCount of 0 is shown as 1; for example, 12 stays 12.
            int episodeCount = currentDrama == null ? 1 : currentDrama.episodeCount;
            if (episodeCount == 0) {
                episodeCount = 1;
            }
            String dramaTitle;
            if (currentDrama == null) {
                dramaTitle = "";
            } else {
                dramaTitle = currentDrama.getTitle();
            }
            // toolbar_info_2 is formatted with the episode count first and the drama title second.
            expandedViews.setTextViewText(R.id.tv_info, getString(R.string.toolbar_info_2, episodeCount, dramaTitle));
            expandedViews.setOnClickPendingIntent(R.id.btn_continue, continueWatchingPendingIntent);
        } else {
            expandedViews.setViewVisibility(R.id.iv_thumbnail, View.GONE);
            expandedViews.setTextViewText(R.id.tv_title, getString(R.string.toolbar_title_1));
            expandedViews.setTextViewText(R.id.tv_info, getString(R.string.toolbar_info_1));
            // Without a drama, the continue button opens the For You entry instead of continue
            // watching.
            expandedViews.setOnClickPendingIntent(R.id.btn_continue, forYouPendingIntent);
        }
        expandedViews.setOnClickPendingIntent(R.id.rl_expanded_hot, hotPendingIntent);
        expandedViews.setOnClickPendingIntent(R.id.rl_expanded_for_you, forYouPendingIntent);
        expandedViews.setOnClickPendingIntent(R.id.rl_expanded_fav, favPendingIntent);
        expandedViews.setOnClickPendingIntent(R.id.rl_expanded_search, searchPendingIntent);


        // This broadcast action matches the filter registered in onCreate. Only on API 33 and
        // above does onCreate register a receiver for it.
        Intent deleteIntent = new Intent("com.drama.service.NOTIFICATION_DELETED");
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(this, new Random().nextInt(),
                deleteIntent, PendingIntent.FLAG_IMMUTABLE);

        // Uses the same config lookup as the channel setting, applied to this notification itself.
        int visibility =
                RemoteConfig.getInstance().getBoolean(AppContextProvider.getContext(), "ShowToolbarOnLockScreen", false) ?
                        Notification.VISIBILITY_PUBLIC : Notification.VISIBILITY_SECRET;

        // Now plus 365 days, which is 31,536,000,000 ms ahead. setShowWhen(false) keeps this time
        // from being displayed.
        long time = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365);
        Notification notification;

        // API 36 and above uses the platform Notification.Builder. Older versions fill the same
        // fields on NotificationBuilder directly.
        if(Build.VERSION.SDK_INT >= 36 /* BAKLAVA */) {
            notification = new Notification.Builder(this, "toolbar")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(getString(R.string.app_name))
                    .setColor(getColor(R.color.primary_color))
                    .setStyle(new Notification.DecoratedCustomViewStyle())
                    .setCustomContentView(contractedViews)
                    .setCustomBigContentView(expandedViews)
                    .setDeleteIntent(deletePendingIntent)
                    .setContentIntent(appPendingIntent)
                    .setShowWhen(false)
                    .setOngoing(true)
                    .setVisibility(visibility)
                    .setWhen(time)
                    .build();
        } else {
            NotificationBuilder builder = new NotificationBuilder(this, "toolbar");
            builder.notification.icon = R.drawable.ic_notification;
            builder.contentTitle = NotificationBuilder.limitCharSequenceLength(getString(R.string.app_name));
            builder.color = getColor(R.color.primary_color);
            builder.setStyle(new DecoratedCustomViewStyleApplier(4));
            builder.contentView = contractedViews;
            builder.bigContentView = expandedViews;
            builder.notification.deleteIntent = deletePendingIntent;
            builder.contentIntent = appPendingIntent;
            builder.showWhen = false;
            // Setting FLAG_ONGOING_EVENT here matches setOngoing(true) in the platform branch.
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.visibility = visibility;
            builder.notification.when = time;
            notification = builder.build();
        }
        // Id 1002 is reused on every call, so each rebuild replaces the visible notification
        // instead of adding another one.
        startForeground(1002, notification);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The notification is posted before the timer starts, so the service enters the foreground
        // during onCreate.
        createNotification();
        timer = new Timer();
        // The first run comes after 5000 ms, then repeats every 3,600,000 ms (one hour). The task
        // runs on the Timer's own background thread.
        timer.schedule(new PeriodicTask(this, 0x4), 5000, 3600000);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drama.service.NOTIFICATION_DELETED"); // 自定义的 Action
        // RECEIVER_EXPORTED needs API 33 (TIRAMISU). Below that no receiver is registered, and
        // receiver stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            receiver = new d_2(this, 0x11);
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        }
    }

    @Override
    public final void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        // timer is non-null here because onCreate always assigns it.
        timer.cancel();
        // true also removes the toolbar notification when the service leaves the foreground.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Rebuilding on each start applies any change to currentDrama or the thumbnails made since
        // the last build.
        createNotification();
        LOG.debug("loadRecommendedDrama");
        LoadRecommendedTask task = new LoadRecommendedTask(this, 0);
        // Recommended dramas are loaded off the main thread on the shared executor, with this
        // service passed to the task.
        ThreadPools.executor.execute(task);
        // START_NOT_STICKY means the system does not restart the service after killing it unless a
        // new start command arrives.
        return START_NOT_STICKY;
    }

}
