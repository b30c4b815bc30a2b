package listeners;

/** Told when the remote config values have changed. */
public interface ConfigListener {
    void onConfigChanged();
}
