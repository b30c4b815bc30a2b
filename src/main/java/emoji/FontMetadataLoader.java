package emoji;

// Loads the metadata of the emoji font; the callback is told of the result.
public abstract class FontMetadataLoader {
    public final Object lock = new Object();
    public Object callback;

    public abstract Object fetchFont() throws Exception;
}
