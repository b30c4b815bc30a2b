package app.media2;

/**
 * Represents how an object should fit a container.
 */
public enum ObjectFit implements m10.e_2 {
    None("none"),
    ToFill("to_fill"),
    AspectFill("aspect_fill"),
    AspectFit("aspect_fit");

    /**
     * Each key is the snake_case form of the constant name, so None gives "none".
     */
    public final String key;

    ObjectFit(String str) {
        this.key = str;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
