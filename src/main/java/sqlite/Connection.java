package sqlite;

import android.database.sqlite.SQLiteDatabase;

// An open connection to a database.
public interface Connection {
    SQLiteDatabase database();
}
