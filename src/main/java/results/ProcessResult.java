package results;

/** The outcome of processing an ad response: whether it went through, and the error if not. */
public class ProcessResult {
    public final boolean success;
    public final Object error;

    public ProcessResult(boolean success, Object error) {
        this.success = success;
        this.error = error;
    }
}
