package tracking;

/**
 * A step of a tracking pipeline: takes the tracking input and passes it on.
 */
public interface TrackingStep {
    void execute(Object input);
}
