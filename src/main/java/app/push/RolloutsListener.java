package app.push;

/** Told the rollouts state of the remote config, once loaded and on each change. */
public interface RolloutsListener {
    void onRolloutsStateChanged(Object rolloutsState);
}
