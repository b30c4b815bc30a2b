package runtime;

/** A value that can be read and replaced. */
public class MutableState<T> {
    private volatile T value;

    public MutableState(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
