package clickarea;

/**
 * Describes the clickable area of an ad: name, bounds and extra data.
 */
public final class ClickAreaFactory {
    public final String name;
    public final Object bounds;
    public final Object extras;

    public ClickAreaFactory(String name, Object bounds, Object extras) {
        this.name = name;
        this.bounds = bounds;
        this.extras = extras;
    }
}
