package sqlite;

// An open connection to a database, as the work queries use it.
public interface DbConnection extends Connection {
    /** Compiles sql into a statement; parameters are bound by 1-based index. */
    DbStatement prepare(String sql);
}
