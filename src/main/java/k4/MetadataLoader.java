package k4;

/**
 * Loads emoji metadata and reports through the callback.
 */
public interface MetadataLoader {
    void load(LoadCallbackAdapter callback);
}
