package futures;

/**
 * Completes one CompleterFuture.
 */
public final class FutureCompleter {
    public final CompleterFuture future;

    public FutureCompleter(CompleterFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.complete(value, null, false);
    }

    public boolean setException(Throwable error) {
        return future.complete(null, error, false);
    }

    public boolean setCancelled() {
        return future.complete(null, null, true);
    }
}
