// Stand-in for the Firebase SDK (not served here): called members only.
package com.google.firebase.perf.session;

import android.content.Context;

/** The performance session manager; c() starts collecting gauges for a session (none here). */
public final class SessionManager {
    public PerfSession perfSession;

    public static void c(SessionManager manager, Context context, PerfSession session) {
        manager.perfSession = session;
    }
}
