package flow;

/** Something holding a current value that can be read at any time. */
public interface ValueHolder {
    Object getValue();
}
