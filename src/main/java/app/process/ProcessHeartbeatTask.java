/*
 * Timer task for a ProcessTracker. Type 0 sends a daily-alive tracking event at most once per 24
 * hours; any other type records a heartbeat. Both types read and write timestamps by name through
 * the preferences handler shared in ProcessTracker.
 */
package app.process;

import app.ads.debug.DebugNativeAdHandler;
import app.lifecycle.AppLogger2;

import java.util.HashMap;
import java.util.TimerTask;

import logging.LogUtils;
import app.tracking.AdListenerRegistry;

public final class ProcessHeartbeatTask extends TimerTask {
    public final int taskType;
    public final ProcessTracker tracker;

    public ProcessHeartbeatTask(ProcessTracker processTracker, int i) {
        this.taskType = i;
        this.tracker = processTracker;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                ProcessTracker processTracker = this.tracker;
                DebugNativeAdHandler debugNativeAdHandler = ProcessTracker.preferences;
                // getLong takes the default value 0 before the key, so a time that was never
                // stored reads as 0.
                long last_send_event_time = debugNativeAdHandler.getLong(processTracker.context, 0L, "last_send_event_time");
                long currentTimeMillis = System.currentTimeMillis() - last_send_event_time;
                // Send at most once within 24 hours of the last sent event
                if (last_send_event_time <= 0 || currentTimeMillis <= 0 || currentTimeMillis >= 86400000) {
                    // activeDays is only incremented in memory here; this task never reads it from
                    // preferences or writes it back.
                    processTracker.activeDays++;
                    AppLogger2 appLogger2 = ProcessTracker.logger;
                    StringBuilder sb = new StringBuilder("==> Send ");
                    sb.append("process_daily_alive");
                    sb.append(", ProgressActiveDays: ");
                    sb.append(processTracker.activeDays);
                    appLogger2.debug(sb.toString());
                    HashMap hashMap = new HashMap();
                    hashMap.put("progress_active_days", Integer.valueOf(processTracker.activeDays));
                    hashMap.put("progress_start_count", Long.valueOf(debugNativeAdHandler.getLong(processTracker.context, 0L, "process_start_count")));
                    hashMap.put("last_process_alive_duration", Long.valueOf(debugNativeAdHandler.getLong(processTracker.context, 0L, "last_process_alive_duration")));
                    // Current uptime is now minus the stored process_start_time, or now itself if
                    // that time was never stored.
                    hashMap.put("current_process_alive_duration", Long.valueOf(System.currentTimeMillis() - debugNativeAdHandler.getLong(processTracker.context, 0L, "process_start_time")));
                    AdListenerRegistry.getInstance().track("th_process_daily_alive", hashMap);
                    // Stored only after tracking, so the next 24-hour window counts from this
                    // send.
                    debugNativeAdHandler.putLong(processTracker.context, System.currentTimeMillis(), "last_send_event_time");
                    return;
                }
                ProcessTracker.logger.debug("Already sent in one day, don't send progress_active_days event again");
                return;
            default:
                ProcessTracker processTracker2 = this.tracker;
                // The heartbeat count lives in memory, while the time is persisted under
                // last_heartbeat_time.
                processTracker2.heartbeatCount++;
                ProcessTracker.preferences.putLong(processTracker2.context, System.currentTimeMillis(), "last_heartbeat_time");
                LogUtils.appendAndLog(new StringBuilder("onHeartbeat: "), processTracker2.heartbeatCount, ProcessTracker.logger);
                return;
        }
    }
}
