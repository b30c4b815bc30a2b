package shared;

/**
 * Told the result of an operation.
 */
public interface ResultCallback {
    void onSuccess(Object result);
}
