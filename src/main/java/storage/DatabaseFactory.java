package storage;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.DatabaseHelperProvider;

public final class DatabaseFactory {
    public static SQLiteOpenHelper helperFor(Context context) {
        return DatabaseHelperProvider.getHelper(context);
    }
}
