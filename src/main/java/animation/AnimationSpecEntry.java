package animation;

/**
 * One entry of an animation spec list.
 */
public interface AnimationSpecEntry {
}
