package app.wakelock;

/** Holds the playback component whose wake lock follows the surface and playing state. */
public final class WakeLockHolder {
    public final Object owner;

    public WakeLockHolder(Object owner) {
        this.owner = owner;
    }

    /** The playback component this holder was made for. */
    public Object getComponent() {
        return owner;
    }
}
