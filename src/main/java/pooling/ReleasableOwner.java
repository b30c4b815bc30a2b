package pooling;

import app.task3.ReleaseGuard;

/** An object taken from a pool: its guard tells whether it has been given back. */
public interface ReleasableOwner {
    ReleaseGuard getReleaseGuard();
}
