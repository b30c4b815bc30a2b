package androidx.media3.exoplayer.trackselection;

import app.reporting.ReportDispatcher;
import app.runtime.CrashReport;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Told whether the transport took a report: completes the report's task with it or the error. */
public final class f_2 {
    public final boolean autoRetry;
    public final ReportDispatcher dispatcher;
    public final TaskCompletionSource completionSource;
    public final CrashReport report;

    public f_2(boolean autoRetry, ReportDispatcher dispatcher, TaskCompletionSource completionSource, CrashReport report) {
        this.autoRetry = autoRetry;
        this.dispatcher = dispatcher;
        this.completionSource = completionSource;
        this.report = report;
    }

    public void onSchedule(Exception error) {
        if (error != null) {
            completionSource.trySetException(error);
        } else {
            completionSource.trySetResult(report);
        }
    }
}
