package futures;

/**
 * Starts the work behind a future and hands it the completer; the result labels the future.
 */
public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}
