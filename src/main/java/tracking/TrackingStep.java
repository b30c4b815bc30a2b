package tracking;

/**
 * A step of a tracking pipeline.
 */
public interface TrackingStep {
}
