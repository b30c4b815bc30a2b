/*
 * Turns Android activity lifecycle callbacks into app-level events. Each created activity sends a
 * "page_view" event to every registered track handler and, while a stored flag is unset, posts a
 * first-open task. Pause and resume are debounced through the shared ActivityTracker. A pause
 * schedules a task one second later, and a resume within that second cancels it. Listeners hear
 * onActiveApplication only when a resume finds the tracker inactive. The created, paused and
 * resumed callbacks do all the work.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import app.activity.ActivityTracker;
import app.analytics2.BaseTrackHandler;
import app.analytics2.TrackEventListener;
import app.ads.debug.DebugNativeAdHandler;
import app.ads4.MultiTypeHolder;
import app.collections.MapUtils;
import app.dispatch4.PauseTask;
import app.drama3.AnalyticsClient2;
import app.tracking.AdListenerRegistry;
import app.tracking.FirstOpenTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * While this is null, onActivityCreated does nothing, so no page views or first-open task are
     * produced.
     */
    public AnalyticsClient2 analytics;
    public final ActivityTracker activityTracker = ActivityTracker.getInstance();

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        AnalyticsClient2 client = this.analytics;
        if (client != null) {
            AdListenerRegistry registry = AdListenerRegistry.getInstance();
            String name = activity.getClass().getName();
            // Without an application set on the registry, the error is logged and the method
            // returns before any handler is called or the first-open check runs.
            if (registry.application == null) {
                AdListenerRegistry.logger.error("Set application first", null);
                return;
            }
            Iterator it = registry.listeners.iterator();
            while (it.hasNext()) {
                BaseTrackHandler trackHandler = (BaseTrackHandler) ((TrackEventListener) it.next());
                // An empty class name skips every handler, so no page_view is sent for that
                // activity.
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                HashMap map = MapUtils.hashMapOf("view_name", name);
                if (!TextUtils.isEmpty(null)) {
                    map.put("view_simple_name", null);
                }
                trackHandler.trackEvent("page_view", map);
            }
            MultiTypeHolder multiTypeHolder = registry.settings;
            // The flag is read through the settings holder's primary handler, using the secondary
            // registry's application. Once it is true, nothing more is scheduled. Until then,
            // every activity creation posts another FirstOpenTask to run 2000 ms later on the
            // registry's main handler.
            if (((DebugNativeAdHandler) multiTypeHolder.primary).getBoolean(((AdListenerRegistry) multiTypeHolder.secondary).application, "has_send_first_ui_open_event", false)) {
                return;
            }
            registry.mainHandler.postDelayed(new FirstOpenTask(registry, 0), 2000L);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ActivityTracker activityTracker = this.activityTracker;
        Handler handler = activityTracker.handler;
        // Only the most recent pause may stay scheduled. The earlier pending task is removed
        // before the new one replaces it in pendingTask.
        PauseTask pauseTask = activityTracker.pendingTask;
        if (pauseTask != null) {
            handler.removeCallbacks(pauseTask);
        }
        PauseTask newPauseTask = new PauseTask(4, activityTracker, activity);
        activityTracker.pendingTask = newPauseTask;
        // For example, a pause followed by a resume 400 ms later cancels this task before it runs,
        // so the tracker stays active and listeners are not notified again.
        handler.postDelayed(newPauseTask, 1000L);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityTracker activityTracker = this.activityTracker;
        // The previous value decides whether to notify. The pending pause task is still cancelled
        // even when the tracker was already active.
        boolean wasActive = activityTracker.active;
        activityTracker.active = true;
        PauseTask pauseTask = activityTracker.pendingTask;
        if (pauseTask != null) {
            activityTracker.handler.removeCallbacks(pauseTask);
        }
        if (wasActive) {
            return;
        }
        ArrayList listeners = activityTracker.listeners;
        int size = listeners.size();
        int i = 0;
        // Listeners are called in list order, up to the size read before the loop.
        while (i < size) {
            LifecycleOwner owner = (LifecycleOwner) listeners.get(i);
            i++;
            ApplicationStateManager.logger.debug("onActiveApplication by ActiveActivityManager");
            owner.target.onActiveApplication();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
