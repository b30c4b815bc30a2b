package consumers;

/**
 * Marker of an item-consumer role.
 */
public interface ItemConsumer {
}
