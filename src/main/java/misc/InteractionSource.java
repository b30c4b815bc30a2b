package misc;

/** Marker for sources of user interactions. */
public interface InteractionSource {
}
