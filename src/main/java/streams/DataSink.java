package streams;

/** The writable side of an exchange. */
public interface DataSink {
}
