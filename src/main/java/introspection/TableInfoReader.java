package introspection;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads whether a table exists in a database.
 */
public final class TableInfoReader {
    public interface Connection {
        SQLiteDatabase database();
    }

    public static boolean read(Connection connection, String table) {
        try (Cursor cursor = connection.database().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst();
        }
    }
}
