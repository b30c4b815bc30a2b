package app.sessions;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks whether a session is in progress.
 */
public final class SessionController {
    public final AtomicBoolean inProgress = new AtomicBoolean(false);
}
