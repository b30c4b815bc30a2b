package callback;

/** Marker for the callbacks a dispatcher hands its work to. */
public interface Callback {
}
