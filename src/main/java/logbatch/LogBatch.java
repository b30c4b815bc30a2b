package logbatch;

import java.util.List;

/**
 * A batch of log requests sent in one upload.
 */
public final class LogBatch {
    public final List<Object> logRequests;

    public LogBatch(List<Object> logRequests) {
        this.logRequests = logRequests;
    }

    public final List<Object> getLogRequests() {
        return this.logRequests;
    }
}
