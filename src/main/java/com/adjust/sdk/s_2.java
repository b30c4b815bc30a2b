/*
 * Runs one of several context-bound tasks, chosen by the integer given to the constructor along
 * with a Context. Cases 0, 1, 4, 5 and 11 each make a single static call with the context, and
 * case 2 records a component description or the failure message. Case 3 syncs app locales with the
 * framework on API 33+, and case 6 starts a one-thread executor that runs a new instance with case
 * 7, which calls ProfileInstaller.writeProfile. Cases 8 and 9 post notifications with "test", and
 * case 10 trims non-ongoing notifications. Any other value refreshes push topic subscriptions when
 * the last recorded refresh is over 24 hours old.
 */
package com.adjust.sdk;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;
import android.service.notification.StatusBarNotification;

import app.collection.CompactSetIterator;
import app.model.Actor;
import app.model.DramaItem;
import app.model.ProviderException;
import app.core7.DramaDataController;
import app.core7.DramaRemoteConfigHelper;
import app.core7.EpisodeProgressDb;
import app.core7.ServiceLocator;
import app.drama.DramaFilter;
import app.drama4.DramaNotificationHelper;
import app.feedback.MappingFunction;
import androidx.profileinstaller.ProfileInstaller;
import app.lifecycle.AppLogger2;
import app.locale.LocaleListWrapper;
import app.locale.PlatformLocales;
import app.notification.ColorResources;
import app.push.PushTopicManager;
import app.savedstate.LocaleAwareDelegate;
import app.savedstate.LocaleListParser;
import app.savedstate.LocaleServiceHelper;
import app.savedstate.NightModeController;
import app.sorting.ListComparator;
import app.widget.CloseIconComponent;

import com.chartboost.sdk.Chartboost;
import com.telterel.core.model.EpisodeProgressInfo;
import com.mbridge.msdk.config.component.common.express.operator.t_2;
import com.telrazo.presenters.MainPresenter;
import com.tiktok.appevents.TTIdentifierFactory;

import config.RemoteConfig;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.pubnative.lite.sdk.utils.SoundUtils;
import net.pubnative.lite.sdk.vpaid.utils.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;

public final class s_2 implements Runnable {
    /**
     * Selects the branch taken by run(); any value outside 0 to 11 goes to the topic refresh in
     * the default branch.
     */
    public final int b;
    public final Context c;

    public s_2(Context context, int i) {
        this.b = i;
        this.c = context;
    }

    @Override
    public final void run() {
        int i = this.b;
        Context context = this.c;
        switch (i) {
            case 0:
                AdjustInstance.c(context);
                return;
            case 1:
                TTIdentifierFactory.a(context);
                return;
            case 2:
                try {
                    // A Throwable from describing or recording is caught, and its message is then
                    // recorded with the same flag.
                    CloseIconComponent.record(context, "" + CloseIconComponent.describe(context), true);
                    return;
                } catch (Throwable th) {
                    CloseIconComponent.record(context, "" + th.getMessage(), true);
                    return;
                }
            case 3:
                // On API 33+, hand the stored app locales to the framework once
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED. The component is enabled at the
                    // end of this block, so once that has happened, later runs skip the whole
                    // sync.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListWrapper locales;
                        resolved:
                        {
                            if (sdkInt >= 33) {
                                // Walks the registered delegates and uses the first one whose weak
                                // reference is still live and whose context is non-null; collected
                                // delegates and delegates without a context are skipped.
                                CompactSetIterator iterator = new CompactSetIterator(NightModeController.activeDelegates);
                                while (true) {
                                    Object localeService;
                                    if (iterator.hasNext()) {
                                        NightModeController delegate = (NightModeController) ((WeakReference) iterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((LocaleAwareDelegate) delegate).context;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        localeService = delegateContext.getSystemService("locale");
                                    } else {
                                        localeService = null;
                                    }
                                    // If the first usable delegate yields no locale service, or no
                                    // delegate is usable, the loop breaks and the locales fall
                                    // back to EMPTY; only a non-null service produces a real list.
                                    if (localeService != null) {
                                        LocaleList localeList = LocaleServiceHelper.getLocales(localeService);
                                        locales = new LocaleListWrapper(new PlatformLocales(localeList));
                                        break resolved;
                                    }
                                    break;
                                }
                                locales = LocaleListWrapper.EMPTY;
                            } else {
                                locales = NightModeController.requestedLocales;
                                if (locales == null) {
                                    locales = LocaleListWrapper.EMPTY;
                                }
                            }
                        }
                        // Only when the framework reports no locales are the stored tags from
                        // ColorResources.readLocaleTags parsed and pushed to the system locale
                        // service; a non-empty list is left alone.
                        if (locales.delegate.localeList.isEmpty()) {
                            String localeTags = ColorResources.readLocaleTags(context);
                            Object localeService = context.getSystemService("locale");
                            if (localeService != null) {
                                LocaleServiceHelper.setLocales(localeService, LocaleListParser.parse(localeTags));
                            }
                        }
                        // Enables the component with flag 1 (DONT_KILL_APP) so the process keeps
                        // running; this is what makes the state check above skip later runs.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path through this case, including devices below API 33 and runs
                // where the component was already enabled.
                NightModeController.localesSynced = true;
                return;
            case 4:
                SoundUtils.a(context);
                return;
            case 5:
                FileUtils.a(context);
                return;
            case 6:
                // Core size 0 and keep-alive 0 let the single worker end once it is idle, and the
                // unbounded queue accepts the task, so case 7 runs off the calling thread.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new s_2(context, 7));
                return;
            case 7:
                ProfileInstaller.writeProfile(context);
                return;
            case 8:
                DramaNotificationHelper.sendFollowDramaNextDayNotification(context, "test");
                return;
            case 9:
                DramaNotificationHelper.sendRecommendedDramaNotification(context, "test");
                return;
            case 10:
                AppLogger2 configLogger = DramaRemoteConfigHelper.logger;
                // Upper bound on the kept notifications, read from remote config with 5 as the
                // default.
                long maxClipAliveCount = RemoteConfig.getInstance().getLong("app", "DramaNotifyAliveMaxCount", 5L);
                AppLogger2 notifyLogger = DramaNotificationHelper.logger;
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                // getActiveNotifications lists this app's posted notifications; a null array ends
                // the case without changes.
                StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
                if (activeNotifications != null) {
                    notifyLogger.debug("ensureNotTooMuchNotifications, active notification count: " + activeNotifications.length + ", max count: " + maxClipAliveCount);
                    // The filtered list is sorted before counting, so the comparator's order
                    // decides which notifications survive: the first maxClipAliveCount non-ongoing
                    // ones.
                    List list = (List) Arrays.asList(activeNotifications).stream().filter(new DramaFilter(2)).collect(Collectors.toList());
                    list.sort(new ListComparator(4));
                    ArrayList toDismiss = new ArrayList();
                    int dismissibleCount = 0;
                    for (StatusBarNotification notification : (List<StatusBarNotification>) list) {
                        // A new formatter is built for each notification only to log its post
                        // time.
                        notifyLogger.debug("" + notification.getId() + ", is ongoing: " + notification.isOngoing() + ", post time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Long.valueOf(notification.getPostTime())));
                        // Ongoing notifications are neither counted nor dismissed. With a max of 5
                        // and eight non-ongoing entries, the sixth, seventh and eighth in sorted
                        // order are collected for cancel.
                        if (!notification.isOngoing()) {
                            dismissibleCount++;
                            if (dismissibleCount > maxClipAliveCount) {
                                toDismiss.add(Integer.valueOf(notification.getId()));
                            }
                        }
                    }
                    notifyLogger.debug("To dismiss notification count: " + toDismiss.size());
                    Iterator it = toDismiss.iterator();
                    while (it.hasNext()) {
                        Integer notificationId = (Integer) it.next();
                        notifyLogger.debug("Dismiss notification id: " + notificationId);
                        // Cancels by id only, which targets a notification posted under that id
                        // with no tag.
                        notificationManager.cancel(notificationId.intValue());
                    }
                    return;
                }
                return;
            case 11:
                Chartboost.a(context);
                return;
            default:
                AppLogger2 presenterLogger = MainPresenter.LOG;
                SharedPreferences sharedPreferences = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
                // A missing preferences file or key yields 0, so the first run always passes the
                // 24-hour check below.
                long lastSubscribeTime = sharedPreferences != null ? sharedPreferences.getLong("last_subscribe_time", 0L) : 0L;
                // 86400000 ms is 24 hours; a refresh recorded that recently, or exactly that long
                // ago, ends the run.
                if (System.currentTimeMillis() - lastSubscribeTime <= 86400000) {
                    return;
                }
                PushTopicManager topicManager = PushTopicManager.getInstance(context);
                ServiceLocator locator = ServiceLocator.getInstance(context);
                Context appContext = locator.context;
                AppLogger2 locatorLogger = ServiceLocator.logger;
                ArrayList topics = new ArrayList();
                long currentTimeMillis = System.currentTimeMillis();
                // If prepare fails, the run returns before the timestamp is written, so the next
                // run retries instead of waiting a day.
                if (locator.prepare()) {
                    ArrayList epList = EpisodeProgressDb.getInstance(appContext).getFinishedEpisodes();
                    locatorLogger.debug("getTopicsToSubscribe > epList.size(): " + epList.size());
                    HashMap dramaCounts = new HashMap();
                    Iterator episodeIterator = epList.iterator();
                    while (episodeIterator.hasNext()) {
                        EpisodeProgressInfo ep = (EpisodeProgressInfo) episodeIterator.next();
                        // Adds one entry per finished episode: each drama id starts at 1, and
                        // repeat ids are combined with the given merge function.
                        dramaCounts.merge(ep.dramaId, 1, new t_2(6));
                    }
                    ArrayList idList = new ArrayList();
                    for (String dramaId : (Set<String>) dramaCounts.keySet()) {
                        Integer count = (Integer) dramaCounts.get(dramaId);
                        // Only drama ids whose merged value is at least 2 feed the actor lookup; a
                        // null value is skipped.
                        if (count != null && count.intValue() >= 2) {
                            idList.add(dramaId);
                        }
                    }
                    locatorLogger.debug("getTopicsToSubscribe > idList size: " + idList.size());
                    HashMap actorCounts = new HashMap();
                    if (!idList.isEmpty()) {
                        try {
                            // Actor ids of the selected dramas are merged the same way. A
                            // ProviderException is logged and leaves whatever actor counts were
                            // gathered before it.
                            ArrayList dramaByIdList = DramaDataController.getInstance(appContext).getDramaByIdList(idList);
                            Iterator dramaIterator = dramaByIdList.iterator();
                            while (dramaIterator.hasNext()) {
                                for (Actor actor : (List<Actor>) ((DramaItem) dramaIterator.next()).getActors()) {
                                    actorCounts.merge(actor.getId(), 1, new t_2(6));
                                }
                            }
                        } catch (ProviderException e) {
                            locatorLogger.error(null, e);
                        }
                    }
                    ArrayList sortedEntries = new ArrayList(actorCounts.entrySet());
                    // Entries are ordered by value, highest first, then copied into a
                    // LinkedHashMap so the loop below keeps that order.
                    sortedEntries.sort(Collections.reverseOrder(Map.Entry.comparingByValue()));
                    LinkedHashMap sortedMap = new LinkedHashMap();
                    Iterator entryIterator = sortedEntries.iterator();
                    while (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        sortedMap.put((String) entry.getKey(), (Integer) entry.getValue());
                    }
                    locatorLogger.debug("getTopicsToSubscribe > sortedMap size: " + sortedMap.size());
                    ArrayList mainTopics = new ArrayList();
                    ArrayList secondaryTopics = new ArrayList();
                    ArrayList extraTopics = new ArrayList();
                    // Walking from the highest value down, it picks up to three ids found in
                    // mainTopicIds, one in secondaryTopicIds and one in extraTopicIds. An id in
                    // several sets goes only to the first matching branch, and the loop stops
                    // early once all three groups are filled.
                    for (Map.Entry sortedEntry : (Set<Map.Entry>) sortedMap.entrySet()) {
                        String key = (String) sortedEntry.getKey();
                        if (locator.mainTopicIds.contains(key)) {
                            if (mainTopics.size() < 3) {
                                mainTopics.add(key);
                            }
                        } else if (locator.secondaryTopicIds.contains(key) && !secondaryTopics.contains(key)) {
                            if (secondaryTopics.isEmpty()) {
                                secondaryTopics.add(key);
                            }
                        } else if (locator.extraTopicIds.contains(key) && !extraTopics.contains(key) && extraTopics.isEmpty()) {
                            extraTopics.add(key);
                        }
                        if (mainTopics.size() >= 3 && !secondaryTopics.isEmpty() && !extraTopics.isEmpty()) {
                            break;
                        }
                    }
                    SharedPreferences configPreferences = appContext.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
                    String interested = configPreferences == null ? null : configPreferences.getString("interested_categories_v2", null);
                    // Stored categories are one comma-separated string; when the file or key is
                    // missing, no categories are added.
                    String[] interestedCategories = interested == null ? new String[0] : interested.split(",");
                    locatorLogger.debug("getTopicsToSubscribe > interested length: " + interestedCategories.length);
                    // The final topic order is main, secondary, extra, then the mapped categories.
                    topics.addAll(mainTopics);
                    topics.addAll(secondaryTopics);
                    topics.addAll(extraTopics);
                    topics.addAll((Collection) Arrays.stream(interestedCategories).map(new MappingFunction(12)).collect(Collectors.toList()));
                    locatorLogger.debug("getTopicsToSubscribe > time diff: " + (System.currentTimeMillis() - currentTimeMillis) / 1000.0f);
                    locatorLogger.debug("getTopicsToSubscribe > ret.size(): " + topics.size());
                } else {
                    locatorLogger.error("getTopicsToSubscribe > prepare failed", null);
                    return;
                }
                ArrayList previousTopics = new ArrayList();
                // Copy of the new topics; after retainAll below it holds only the topics that were
                // also saved last time.
                ArrayList unchangedTopics = new ArrayList(topics);
                SharedPreferences topicPreferences = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
                String savedTopics = topicPreferences != null ? topicPreferences.getString("last_time_subscribed_topics", "[]") : "[]";
                try {
                    // The saved list is read before the new list overwrites it. If parsing throws,
                    // the save is skipped and the diff uses whatever saved topics were read before
                    // the exception.
                    JSONArray savedArray = new JSONArray(savedTopics);
                    for (int index = 0; index < savedArray.length(); index++) {
                        previousTopics.add(savedArray.getString(index));
                    }
                    JSONArray currentArray = new JSONArray();
                    Iterator topicIterator = topics.iterator();
                    while (topicIterator.hasNext()) {
                        String topic = (String) topicIterator.next();
                        currentArray.put(topic);
                    }
                    String topicsJson = currentArray.toString();
                    SharedPreferences savePreferences = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor topicsEditor = savePreferences == null ? null : savePreferences.edit();
                    if (topicsEditor != null) {
                        topicsEditor.putString("last_time_subscribed_topics", topicsJson);
                        topicsEditor.apply();
                    }
                } catch (JSONException e2) {
                    presenterLogger.error(null, e2);
                }
                // Diffs the old and new lists. With saved [a, b] and new [b, c], b is unchanged,
                // so c is subscribed and a is unsubscribed; removeAll drops every copy of an
                // unchanged topic.
                unchangedTopics.retainAll(previousTopics);
                topics.removeAll(unchangedTopics);
                previousTopics.removeAll(unchangedTopics);
                Iterator subscribeIterator = topics.iterator();
                while (subscribeIterator.hasNext()) {
                    String topic = (String) subscribeIterator.next();
                    topicManager.subscribe(String.valueOf(topic));
                }
                Iterator unsubscribeIterator = previousTopics.iterator();
                while (unsubscribeIterator.hasNext()) {
                    String topic = (String) unsubscribeIterator.next();
                    topicManager.unsubscribe(String.valueOf(topic));
                }
                // The timestamp is written after the subscribe and unsubscribe calls, even when
                // the topic save failed, and starts the next 24-hour window.
                long now = System.currentTimeMillis();
                SharedPreferences timePreferences = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor timeEditor = timePreferences == null ? null : timePreferences.edit();
                if (timeEditor != null) {
                    timeEditor.putLong("last_subscribe_time", now);
                    timeEditor.apply();
                    return;
                }
                return;
        }
    }
}
