package httpresult;

import java.net.URL;

/** The outcome of sending a log batch: HTTP status, redirect target, and how long to wait before the next send. */
public final class SendResult {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestWaitMillis;

    public SendResult(int code, URL redirectUrl, long nextRequestWaitMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
