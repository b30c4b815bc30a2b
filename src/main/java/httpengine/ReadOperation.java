package httpengine;

/** One step of reading a response body; may fail. */
public interface ReadOperation {
    void run() throws Exception;
}
