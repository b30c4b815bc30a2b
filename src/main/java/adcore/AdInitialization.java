package adcore;

/**
 * Initialization state of one ad network.
 */
public interface AdInitialization {
    boolean isInitialized();
}
