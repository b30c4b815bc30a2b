package app.model;

/**
 * The blocks of the catalogue that are fetched and cached as a whole.
 */
public enum BlockType {
    HOT,
    NEW,
    LOCAL
}
