package streams;

/** Both sides of an exchange. */
public interface Duplex {
    DataSource getSource();

    DataSink sink();
}
