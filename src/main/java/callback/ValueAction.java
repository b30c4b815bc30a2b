package callback;

/** Acts on a value. */
public interface ValueAction {
    void execute(Object value);
}
