package transport;

/** A backend that posts event batches over HTTP: its batch encoder and read timeout. */
public class HttpTransportBackend {
    public final DataEncoder dataEncoder;
    public final int readTimeout;

    public HttpTransportBackend(DataEncoder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }

    /** Encodes a batch as JSON with the configured encoders. */
    public static final class DataEncoder {
        public final Object config;

        public DataEncoder(Object config) {
            this.config = config;
        }
    }
}
