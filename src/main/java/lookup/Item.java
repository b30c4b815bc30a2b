package lookup;

/**
 * An item found by index.
 */
public interface Item {
}
