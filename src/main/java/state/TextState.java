package state;

/**
 * A mutable holder; text is null until assigned, and nothing checks it.
 */
public final class TextState {

    /** Text value */
    public String text;

    /** Whether enabled */
    public boolean enabled;
}
