package remoteconfig;

/** Told after the remote config was refreshed. */
public interface RefreshListener {
    void onRefreshed();
}
