package sqlite;

// An open connection to a database, as the work queries use it.
public interface DbConnection extends Connection {
    /** Compiles the SQL into a statement; the caller binds its arguments, steps and closes it. */
    DbStatement prepare(String sql);
}
