package kp;

/** A network request metric: url, method, response code, sizes and timings. */
public class RequestMetric {
    public String url;
    public String method;
    public int responseCode;
    public long requestPayloadBytes;
    public long responsePayloadBytes;
    public long clientStartTimeUs;
    public long timeToResponseCompletedUs;
}
