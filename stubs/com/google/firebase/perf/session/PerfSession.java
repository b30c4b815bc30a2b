// Stand-in for the Firebase SDK (not served here): called members only.
package com.google.firebase.perf.session;

/** A performance monitoring session. */
public final class PerfSession {
    public final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }
}
