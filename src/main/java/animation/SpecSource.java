package animation;

/**
 * Gives the animation spec entry at an index.
 */
public interface SpecSource {
    AnimationSpecEntry get(int index);
}
