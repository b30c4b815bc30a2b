package store;

/** A SQL query with its arguments: the SQL text, and how it binds its arguments to a statement. */
public interface Query {
    String getDataString();

    void bindStatement(Statement statement);
}
