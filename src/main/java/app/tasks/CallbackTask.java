/*
 * Captures a license request and a code, the tag argument stored as pending, and passes that code
 * to notifyListener whenever the runnable is run.
 */
package app.tasks;

import app.license.LicenseRequest;

/**
 * Delivers a stored result code to a license request.
 */
public final class CallbackTask implements Runnable {

    public final LicenseRequest callback;
    public final int kind;
    public final int pending;

    public CallbackTask(LicenseRequest callback, int tag, int which) {
        this.kind = which;
        this.callback = callback;
        this.pending = tag;
    }

    @Override
    public final void run() {
        callback.notifyListener(pending);
    }
}
