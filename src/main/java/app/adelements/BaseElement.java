package app.adelements;

/**
 * A part of an ad layout that follows the ad's collapse.
 */
public interface BaseElement {
    default void onCollapsed() {
    }
}
