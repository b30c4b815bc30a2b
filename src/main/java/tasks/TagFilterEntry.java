package tasks;

/** Work put off until the screen may run it, with an optional tag. */
public class TagFilterEntry {
    public Runnable action;
    public Object tag;
}
