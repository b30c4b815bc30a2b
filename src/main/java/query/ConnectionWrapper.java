package query;

import android.database.sqlite.SQLiteDatabase;

import introspection.TableInfoReader;
import sqlite.Connection;

/** Lets schema readers query through a plain connection. */
public class ConnectionWrapper implements TableInfoReader.Connection {
    public final Connection connection;

    public ConnectionWrapper(Connection connection) {
        this.connection = connection;
    }

    @Override
    public SQLiteDatabase database() {
        return connection.database();
    }
}
