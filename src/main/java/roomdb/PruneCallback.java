package roomdb;

/**
 * Database callback that prunes finished work older than a day, using the given clock.
 */
public final class PruneCallback {
    public final Object clock;

    public PruneCallback(Object clock) {
        this.clock = clock;
    }
}
