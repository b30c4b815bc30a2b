package consumers;

/**
 * Takes the items handed to it one at a time.
 */
public interface ItemConsumer {
    void accept(Object item);
}
