package elements;

/**
 * An element of an ad layout that runs an action when it is triggered.
 */
public interface ActionTarget {
}
