package sqlite;

// A compiled statement of a connection. Arguments and columns are numbered as SQLite does:
// arguments from 1, result columns from 0.
public interface DbStatement extends AutoCloseable {
    void bindNull(int index);

    void bindBlob(int index, byte[] value);

    void bindText(int index, String value);

    void bindLong(int index, long value);

    /** Runs the statement to its next row; false once there are no more rows. */
    boolean step();

    long getLong(int column);

    @Override
    void close();
}
