package adcore;

/**
 * Per-format readiness of one ad network.
 */
public interface AdStates {
    boolean isReady(int adType);
}
