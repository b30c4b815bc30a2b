package queries;

/**
 * A query run inside a database transaction; kind selects it.
 */
public final class QueryBlock {
    public final int kind;

    public QueryBlock(int kind) {
        this.kind = kind;
    }
}
