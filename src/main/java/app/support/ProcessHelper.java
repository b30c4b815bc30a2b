package app.support;

/**
 * Carries a payload to the task that handles it.
 */
public final class ProcessHelper {
    public final Object payload;

    public ProcessHelper(Object payload) {
        this.payload = payload;
    }
}
