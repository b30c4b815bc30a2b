package state;

// A value that can be observed.
public interface ObservedValue {
    Object getValue();
}
