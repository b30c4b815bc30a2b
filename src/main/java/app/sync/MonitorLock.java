package app.sync;

// Object whose monitor guards shared player state.
public final class MonitorLock {
}
