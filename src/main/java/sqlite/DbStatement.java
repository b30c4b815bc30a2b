package sqlite;

// A compiled statement of a DbConnection: values are bound by 1-based index, columns read by 0-based index.
public interface DbStatement extends AutoCloseable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindText(int index, String value);

    void bindBlob(int index, byte[] value);

    /** Runs the statement one step; true while a result row is available. */
    boolean step();

    long getLong(int column);

    @Override
    void close();
}
