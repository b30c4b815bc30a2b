package adload;

/** An ad loader the retry helper can ask to load again. */
public interface RetryableAdLoader {
    void retryLoad();
}
