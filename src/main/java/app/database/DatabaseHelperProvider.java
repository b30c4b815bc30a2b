package app.database;

import android.content.Context;

/**
 * Lazily creates the one shared drama database helper.
 */
public final class DatabaseHelperProvider {
    public static volatile DramaDatabaseHelper instance;

    public static DramaDatabaseHelper getHelper(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelperProvider.class) {
                if (instance == null) {
                    instance = new DramaDatabaseHelper(context.getApplicationContext(), "drama.db", 1);
                }
            }
        }
        return instance;
    }
}
