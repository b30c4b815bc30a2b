package tracking;

/**
 * Input of a tracking step: whether the fallback URL is to be used and the event's URL.
 */
public class TrackingInput {
    public boolean useFallback;
    public String url;
}
