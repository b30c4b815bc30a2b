package app.completion;

/**
 * Holds the future a task completes.
 */
public final class Completer {
    public final Object future;

    public Completer(Object future) {
        this.future = future;
    }
}
