package exchange;

/** One HTTP request/response exchange over a connection's codec. */
public class Exchange {
    public final Object codec;
    public boolean requestDone;
    public boolean responseDone;

    public Exchange(Object codec) {
        this.codec = codec;
    }

    /** Marks one side finished; the exchange is complete once both are. */
    public synchronized void bodyComplete(boolean request) {
        if (request) {
            requestDone = true;
        } else {
            responseDone = true;
        }
    }

    public synchronized boolean isComplete() {
        return requestDone && responseDone;
    }
}
