package app.runtime;

/**
 * Detects content in captured pixels; colorThreshold bounds what counts as a match.
 */
public class Detector {
    public Object colorThreshold;
}
