package httpengine;

/** What an observer learns of a finished request: its url and how it ended. */
public class FinishedRequestInfo {
    public final String url;
    public final int finishedReason;
    public final Throwable exception;

    public FinishedRequestInfo(String url, int finishedReason, Throwable exception) {
        this.url = url;
        this.finishedReason = finishedReason;
        this.exception = exception;
    }
}
