package delivery;

/** Receives results: accept() for each one, complete() for the last. */
public interface ResultSink {
    void accept(Object result);

    default void complete(Object result) {
        if (result != null) {
            accept(result);
        }
    }
}
