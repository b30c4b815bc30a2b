package app.media2;

/**
 * Defines types of transitions (animations) used for transitioning between different states or elements.
 */
public enum TransitionType implements m10.e_2 {
    // Smooth transition between two elements
    Fade("fade"),
    // Transition based on slide movement in a given direction
    Slide("slide");

    /**
     * getKey returns this lowercase string unchanged for both constants.
     */
    public final String key;

    TransitionType(String str) {
        this.key = str;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
