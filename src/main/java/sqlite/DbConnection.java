package sqlite;

// An open connection to a database, as the work queries use it.
public interface DbConnection extends Connection {
}
