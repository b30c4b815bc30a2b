package drama;

/**
 * Kind of a block of the drama catalogue.
 */
public enum BlockType {
    HOT,
    NEW,
    LOCAL
}
