package query;

import sqlite.Connection;

/** Lets schema readers query through a plain connection. */
public class ConnectionWrapper {
    public final Connection connection;

    public ConnectionWrapper(Connection connection) {
        this.connection = connection;
    }
}
