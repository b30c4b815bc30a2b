package easing;

/**
 * Maps an animation's linear fraction to its eased fraction.
 */
public interface Easing {
    float transform(float fraction);
}
