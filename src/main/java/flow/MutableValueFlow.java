package flow;

/** A value flow whose value can be set. */
public class MutableValueFlow implements ValueFlow {
    private volatile Object value;

    public MutableValueFlow(Object initial) {
        this.value = initial;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
