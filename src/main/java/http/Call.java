package http;

/**
 * One HTTP call.
 */
public interface Call {
    boolean isCanceled();

    void cancel();
}
