package app.multi;

// Two values handed on together.
public class TaggedHolder {
    public final Object primary;
    public final Object secondary;

    public TaggedHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
