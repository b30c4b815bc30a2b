package refresh;

/** Told when the remote config has been refreshed. */
public interface RefreshListener {
    void onRefresh();
}
