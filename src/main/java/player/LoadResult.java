package player;

/**
 * The outcome of loading a media item.
 */
public class LoadResult {
    public final boolean success;
    public final long loadDurationMs;

    public LoadResult(boolean success, long loadDurationMs) {
        this.success = success;
        this.loadDurationMs = loadDurationMs;
    }
}
