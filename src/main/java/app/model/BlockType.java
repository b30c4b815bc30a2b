package app.model;

/**
 * The blocks of the catalogue that are fetched and cached as a whole.
 */
public enum BlockType {
    HOT("hot"),
    NEW("new"),
    LOCAL("local");

    /** The block's name in cache keys and log lines. */
    public final String value;

    BlockType(String value) {
        this.value = value;
    }
}
