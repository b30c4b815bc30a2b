/*
 * Common base for statements: holds the connection and SQL text, and offers a guard that rejects
 * use once the statement is marked closed.
 */
package statement;

import database.Connection;

import drawable.DrawableUtils;

import sql.Statement;

public abstract class BaseStatement implements Statement {

    public final Connection callback;
    public final String sql;
    public boolean closed;

    public BaseStatement(Connection callback, String sql) {
        this.callback = callback;
        this.sql = sql;
    }

    public final void ensureOpen() {
        if (closed) {
            DrawableUtils.throwError(21, "statement is closed");
            // If throwError ever returns, throw null still ends the call with a
            // NullPointerException, so no caller code runs on a closed statement.
            throw null;
        }
    }
}
