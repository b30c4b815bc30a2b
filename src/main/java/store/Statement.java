package store;

/** A compiled SQL statement whose ? arguments are bound by 1-based index. */
public interface Statement {
    void bindLong(int index, long value);

    /** Takes the value first and the index second. */
    void bindDouble(double value, int index);

    void bindText(int index, String value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);
}
