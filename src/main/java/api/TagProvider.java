package api;

/**
 * Gives the tag text for a type name.
 */
public interface TagProvider {
    String argument(String type);
}
