/*
 * Decides when the whole app moves to the foreground or background and notifies listeners. The
 * single instance from getInstance observes the process lifecycle: onResume schedules a delayed
 * DispatchRunnable, which an activity resume in ActivityCallbacks mode 0 can pre-empt by calling
 * notifyForeground itself, and onPause calls notifyBackground. Each notification posts an event on
 * EventDispatcher, then runs the matching Runnable of every ForegroundTask in foregroundListeners.
 * handler, currentActivity and the two timestamps are shared between these paths.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.SystemClock;

import androidx.lifecycle.e_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.bridge.BridgeWrapper;
import common.AppForegroundTracker;
import config.ForegroundTask;
import app.dispatch4.DispatchRunnable;
import events.EventDispatcher;
import sdk.PlayerView2;
import support.IteratorErrors;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppStateManager extends AppForegroundTracker implements e_2 {
    public static final AppLogger2 logger = new AppLogger2("AppStateController");

    public static volatile AppStateManager instance;

    /**
     * Holds ForegroundTask entries. notifyForeground runs each entry's task, and notifyBackground
     * runs each entry's backgroundTask when it is non-null.
     */
    public ArrayList foregroundListeners;

    /**
     * No method here assigns it; while it is null, notifyBackground and scheduleForegroundCheck
     * return at once.
     */
    public Application application;

    public ArrayList backgroundListeners;

    /**
     * Called by ActivityCallbacks mode 0 on create, start, resume, pause, stop and destroy. A null
     * or empty list returns without effect.
     */
    public static void runPendingCallbacks(AppStateManager manager) {
        ArrayList callbacks = manager.backgroundListeners;
        if (callbacks != null) {
            if (callbacks.size() > 0) {
                Iterator iterator = callbacks.iterator();
                // the first registered entry ends in an error
                if (iterator.hasNext()) {
                    throw IteratorErrors.fromNext(iterator);
                }
            }
        }
    }

    /**
     * Both lists are filled before the volatile instance is published, so any thread that sees a
     * non-null instance also sees the lists. The first call registers the manager with the process
     * lifecycle, which androidx expects on the main thread.
     */
    public static AppStateManager getInstance() {
        if (instance == null) {
            synchronized (AppStateManager.class) {
                if (instance == null) {
                    AppStateManager manager = new AppStateManager();
                    manager.foregroundListeners = new ArrayList();
                    manager.backgroundListeners = new ArrayList();
                    ProcessLifecycleOwner.get().getLifecycle().addObserver(manager);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    /**
     * Non-null while a delayed foreground check is pending; doOnGoForeground or an activity resume
     * clears it.
     */
    public Handler handler;
    public Activity currentActivity;
    /**
     * Both hold SystemClock.elapsedRealtime values, and 0 means not yet recorded, which turns off
     * the matching debounce check.
     */
    public long lastResumeTime;
    public long lastPauseTime;

    /** No activity resumed within 200 ms of the process resume: the app is in the foreground all the same. */
    @Override
    public void doOnGoForeground() {
        this.handler = null;
        notifyForeground();
    }

    /**
     * currentActivity is null when no activity has resumed since the last background. The size is
     * read once, so tasks added during the loop wait for the next notification.
     */
    public final void notifyForeground() {
        String str = "App goes to foreground, current Activity: " + String.valueOf(this.currentActivity);
        AppStateManager.logger.debug(str);

        Object event = new BridgeWrapper(this.currentActivity);
        EventDispatcher.getDefault().post(event);

        ArrayList arrayList = this.foregroundListeners;
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            ForegroundTask foregroundTask = (ForegroundTask) item;
            foregroundTask.task.run();
        }
    }

    public final void notifyBackground() {
        String str = "App goes to background, current Activity: " + String.valueOf(this.currentActivity);
        AppStateManager.logger.debug(str);
        if (this.application == null) {
            AppStateManager.logger.debug("Not inited. Do nothing.");
            return;
        }
        // A background notification within 1 s of the previous accepted one is dropped. Example:
        // lastPauseTime 5000 and now 5600 gives 600, so it returns.
        if (this.lastPauseTime > 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.lastPauseTime;
            if (elapsedRealtime > 0 && elapsedRealtime < 1000) {
                return;
            }
        }

        Object event = new PlayerView2(14);
        EventDispatcher.getDefault().post(event);

        ArrayList arrayList = this.foregroundListeners;
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            Runnable backgroundTask = ((ForegroundTask) item).backgroundTask;
            if (backgroundTask != null) {
                backgroundTask.run();
            }
        }
        // These run only after an accepted notification, so a dropped one neither extends the 1 s
        // window nor clears the activity.
        this.lastPauseTime = SystemClock.elapsedRealtime();
        this.currentActivity = null;
    }

    public final void scheduleForegroundCheck() {
        if (this.application == null) {
            AppStateManager.logger.debug("No init. Do nothing.");
            return;
        }
        // Resumes within 200 ms of the last accepted one are ignored, so at most one check is
        // posted per window.
        if (this.lastResumeTime > 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.lastResumeTime;
            if (elapsedRealtime >= 0 && elapsedRealtime < 200) {
                return;
            }
        }
        this.lastResumeTime = SystemClock.elapsedRealtime();
        // new Handler() binds to the calling thread's Looper, so this needs a thread that has one.
        // Keeping it in the field lets an activity resume cancel the check.
        Handler handler = new Handler();
        this.handler = handler;
        handler.postDelayed(new DispatchRunnable(this, 1), 200);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        this.notifyBackground();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        this.scheduleForegroundCheck();
    }
}
