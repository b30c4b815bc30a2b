package runtime;

/** Marker for the scope an effect runs in. */
public interface EffectScope {
}
