/*
 * Holds per-process counters and the application context for ProcessHeartbeatTask, along with a
 * logger and a preferences handler that are both tagged "pdaes" and shared statically.
 */
package app.process;

import android.app.Application;
import android.content.Context;

import app.ads.debug.DebugNativeAdHandler;
import app.lifecycle.AppLogger2;

public final class ProcessTracker {
    /**
     * Static volatile slot for a shared instance, so a write is visible to other threads.
     */
    public static volatile ProcessTracker instance;
    public static final AppLogger2 logger = new AppLogger2("pdaes");
    public static final DebugNativeAdHandler preferences = new DebugNativeAdHandler("pdaes");
    public int activeDays;
    public final Context context;
    public int heartbeatCount;
    public volatile boolean reported;

    public ProcessTracker(Application application) {
        this.context = application.getApplicationContext();
    }
}
