package bm;

/** A receiver registration and pending-write state: context, receiver or pending map, owner and flag. */
public class StateBundle {
    public Object primary;
    public Object secondary;
    public Object owner;
    public boolean internal;

    public StateBundle(Object primary, Object secondary, Object owner) {
        this.primary = primary;
        this.secondary = secondary;
        this.owner = owner;
    }
}
