package adcallback;

/** Marker for the callbacks an ad view hands its load, click and expiry events to. */
public interface AdCallback {
}
