package common;

// Two values kept together.
public class Holder {
    public Object primary;
    public Object secondary;

    public Holder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
