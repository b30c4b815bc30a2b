package exchange;

import streams.DataSink;

/** The request body side of an exchange: it writes through the codec's sink and counts bytes. */
public class RequestBodySink implements DataSink {
    public final Exchange exchange;
    public final Object delegate;
    public final long contentLength;
    public final boolean duplex;
    public long bytesReceived;
    public boolean closed;

    public RequestBodySink(Exchange exchange, Object delegate, long contentLength, boolean duplex) {
        this.exchange = exchange;
        this.delegate = delegate;
        this.contentLength = contentLength;
        this.duplex = duplex;
    }
}
