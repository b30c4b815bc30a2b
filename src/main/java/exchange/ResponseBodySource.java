package exchange;

import streams.DataSource;

/** The response body side of an exchange: it reads through the codec's source and counts bytes. */
public class ResponseBodySource implements DataSource {
    public final Exchange exchange;
    public final Object delegate;
    public final long contentLength;
    public final boolean duplex;
    public long bytesReceived;
    public boolean closed;

    public ResponseBodySource(Exchange exchange, Object delegate, long contentLength, boolean duplex) {
        this.exchange = exchange;
        this.delegate = delegate;
        this.contentLength = contentLength;
        this.duplex = duplex;
    }
}
