package elements;

/**
 * An element of an ad layout that follows a state.
 */
public interface StateTarget {
}
