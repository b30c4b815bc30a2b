package app.runtime;

import app.model.CrashPayload;

/** A crash report waiting to be sent: its id and what is sent. */
public final class CrashReport {
    public final String reportId;
    public final CrashPayload payload;

    public CrashReport(String reportId, CrashPayload payload) {
        this.reportId = reportId;
        this.payload = payload;
    }
}
