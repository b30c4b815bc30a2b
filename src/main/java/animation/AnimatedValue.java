package animation;

/**
 * A value that an animation moves; currentValue is where it stands now.
 */
public interface AnimatedValue {
    Object currentValue();
}
