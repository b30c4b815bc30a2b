/*
 * Sends crash reports through a ConnectionHolder and tracks a load level for a bounded
 * single-thread executor. The constructor sizes the queue from QueueSettings and records a start
 * time. sendReport wraps a report's payload in a highest-priority TransportEvent and passes it to
 * the transport with a callback that receives this dispatcher. computeLevel gives a 0 to 100 level
 * that climbs while the queue is full and drains otherwise.
 */
package app.reporting;

import android.os.SystemClock;
import android.util.Log;

import androidx.media3.exoplayer.trackselection.f_2;

import app.runtime.CrashReport;
import app.event.Priority;
import app.event.TransportEvent;
import mediation.MintegralAdapterCallbacks;
import app.model.CrashPayload;
import app.settings.QueueSettings;
import app.transport.ConnectionHolder;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportDispatcher {

    /**
     * Length of one level step in milliseconds, taken from QueueSettings.intervalSeconds; a zero
     * value makes the division in computeLevel throw ArithmeticException.
     */
    public final long intervalMillis;
    /**
     * Boot-relative time of construction; sendReport compares against it to set the retry flag.
     */
    public final long startTime;
    public final double capacity;
    public final ConnectionHolder transport;
    public final double refillRate;
    public int level;
    /**
     * Wall-clock time of the last level change; 0 means computeLevel has not run yet.
     */
    public long lastUpdateTime;
    public final ArrayBlockingQueue pendingQueue;
    public final ThreadPoolExecutor executor;
    public final MintegralAdapterCallbacks retryPolicy;
    public final int maxQueueSize;

    public ReportDispatcher(ConnectionHolder transport, QueueSettings qos, MintegralAdapterCallbacks policy) {
        this.capacity = qos.capacity;
        this.refillRate = qos.refillRate;
        this.intervalMillis = qos.intervalSeconds * 1000L;
        this.transport = transport;
        this.retryPolicy = policy;
        startTime = SystemClock.elapsedRealtime();
        // The capacity is truncated toward zero to size the queue, so 10.9 gives 10 slots; a value
        // below 1 makes the ArrayBlockingQueue constructor throw.
        maxQueueSize = (int) capacity;
        pendingQueue = new ArrayBlockingQueue<Runnable>(maxQueueSize);
        // One core and one max thread share the bounded queue, so at most one task runs at a time
        // and the queue counts as full once maxQueueSize tasks are waiting.
        executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, pendingQueue);
        level = 0;
        lastUpdateTime = 0L;
    }

    public final int computeLevel() {
        if (lastUpdateTime == 0) {
            lastUpdateTime = System.currentTimeMillis();
        }
        // Counts whole intervals since the last change: with a 60000 ms interval and 150000 ms
        // elapsed, decay is 2. The leftover 30000 ms is kept because lastUpdateTime is reset only
        // when the level changes.
        int decay = (int) ((System.currentTimeMillis() - lastUpdateTime) / intervalMillis);
        int newLevel;
        // A full queue raises the level by decay, capped at 100, and any other queue size lowers
        // it, floored at 0. With decay 2, level 99 becomes 100 when the queue is full and level 1
        // becomes 0 otherwise.
        if (pendingQueue.size() == maxQueueSize) {
            newLevel = Math.min(100, level + decay);
        } else {
            newLevel = Math.max(0, level - decay);
        }
        if (level != newLevel) {
            level = newLevel;
            lastUpdateTime = System.currentTimeMillis();
        }
        return newLevel;
    }

    public final void sendReport(final CrashReport report, final TaskCompletionSource completionSource) {
        String message = "Sending report through Google DataTransport: " + report.reportId;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // Reports sent within 2000 ms of construction get the flag set to true.
        final boolean autoRetry = SystemClock.elapsedRealtime() - startTime < 2000L;
        final CrashPayload payload = report.payload;
        final TransportEvent event = new TransportEvent(payload, Priority.HIGHEST, null);
        // The callback is given the flag, this dispatcher, the completion source and the report,
        // so the result of the send is handled there rather than here.
        final f_2 callback = new f_2(autoRetry, this, completionSource, report);
        transport.send(event, callback);
    }
}
