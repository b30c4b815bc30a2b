package input;

/**
 * Takes input values.
 */
public interface InputConsumer {
    void accept(Object value);
}
