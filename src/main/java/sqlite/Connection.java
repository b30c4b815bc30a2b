package sqlite;

// An open connection to a database.
public interface Connection {
}
