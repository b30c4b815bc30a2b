package shared;

/**
 * Told the result of an operation: onSuccess with its value, onResult with what it failed with.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onResult(Object failure);
}
