package app.imageloading;

/**
 * Options of an image load.
 */
public class RequestOptions {
    public int placeholder;
    public int error;
    public boolean skipMemoryCache;
}
