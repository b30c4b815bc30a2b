package roomdb;

import android.content.Context;

public final class DatabaseFactory {
    public static <T> DatabaseBuilder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name.");
        }
        return new DatabaseBuilder<>(context, klass, name);
    }
}
