package holders;

/** Holds one value; kind says what the value is for. */
public class ValueHolder {
    public Object value;
    public final int kind;

    public ValueHolder(Object value) {
        this(value, 0);
    }

    public ValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
