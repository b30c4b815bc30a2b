/*
 * Forwards only SessionManager START events to a SessionStartHandler, and every other status is
 * ignored.
 */
package io.bidmachine;

public final class SessionStartObserver implements SessionManager.Observer {
    public final SessionStartHandler owner;

    public SessionStartObserver(SessionStartHandler handler) {
        this.owner = handler;
    }

    @Override // io.bidmachine.SessionManager.Observer
    public final void onSessionEvent(SessionManager.Status status) {
        if (status != SessionManager.Status.START) {
            return;
        }
        // Runs once per START event, so repeated starts call handleSessionStart each time.
        this.owner.handleSessionStart();
    }
}
