package slider;

/** Marker for what decides whether a list intercepts touches. */
public interface InterceptCallback {
}
