package adapters;

import futures.CompleterFuture;
import futures.FutureCompleter;
import futures.FutureResolver;

/** Makes a future that the given resolver completes through its completer. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    /** The resolver's return value labels the future; a resolver that throws fails it. */
    public static CompleterFuture getFuture(FutureResolver resolver) {
        CompleterFuture future = new CompleterFuture();
        FutureCompleter completer = new FutureCompleter(future);
        try {
            future.tag = resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return future;
    }
}
