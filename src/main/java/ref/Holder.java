package ref;

/** A mutable reference to one value; empty while value is null. */
public final class Holder {
    public Object value;

    public Holder() {
    }

    public Holder(Object value) {
        this.value = value;
    }
}
