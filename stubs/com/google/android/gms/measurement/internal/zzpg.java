// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;

/** The measurement uploader; nothing is uploaded here. */
public class zzpg {
    public zzic m;
    public List<Runnable> q;
    private final zzhz worker = new zzhz();

    public zzhz i() {
        return worker;
    }

    /** Checks the uploader is initialized. */
    public void B() {
    }

    public void h0() {
    }

    public void i0() {
    }

    /** The stored app info; none without the service. */
    public Object x0(boolean create) {
        return null;
    }

    /** Runs a task against the service; with no remote service here it runs in place. */
    public void v0(Runnable task) {
        task.run();
    }

    /** Runs the tasks queued while the uploader was starting. */
    public void q() {
        List<Runnable> tasks = q;
        q = new ArrayList<>();
        if (tasks != null) {
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }

    /** Handles an upload response. */
    public void y(boolean success, int status, Throwable error, byte[] body, String appId, ArrayList<?> rows) {
    }
}
