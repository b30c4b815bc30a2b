package introspection;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import schema.Column;
import schema.ScoreEntry;

/**
 * Reads a table's schema as the database has it: its columns (from PRAGMA table_info), foreign
 * keys and indices (sqlite's own automatic indices left out).
 */
public final class TableInfoReader {
    public interface Connection {
        SQLiteDatabase database();
    }

    public static ScoreEntry read(Connection connection, String table) {
        SQLiteDatabase db = connection.database();
        Map<String, Column> columns = new HashMap<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(`" + table.replace("`", "``") + "`)", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int pkIndex = cursor.getColumnIndex("pk");
            int defaultIndex = cursor.getColumnIndex("dflt_value");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                columns.put(name, new Column(name, cursor.getInt(pkIndex), 2, cursor.getString(typeIndex),
                        cursor.getInt(notNullIndex) != 0, cursor.getString(defaultIndex)));
            }
        }
        Set<Object> foreignKeys = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA foreign_key_list(`" + table.replace("`", "``") + "`)", null)) {
            int tableIndex = cursor.getColumnIndex("table");
            int fromIndex = cursor.getColumnIndex("from");
            int toIndex = cursor.getColumnIndex("to");
            while (cursor.moveToNext()) {
                foreignKeys.add(cursor.getString(tableIndex) + "(" + cursor.getString(fromIndex) + "->"
                        + cursor.getString(toIndex) + ")");
            }
        }
        Set<Object> indices = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA index_list(`" + table.replace("`", "``") + "`)", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                if (!name.startsWith("sqlite_autoindex_")) {
                    indices.add(name);
                }
            }
        }
        return new ScoreEntry(table, columns, foreignKeys, indices);
    }
}
