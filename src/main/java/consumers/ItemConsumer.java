package consumers;

/**
 * Consumes one item at a time.
 */
public interface ItemConsumer {
    void accept(Object item);
}
