package data;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.DatabaseHelperProvider;
import holders.DetailHolder;

/**
 * Play details from the drama database.
 */
public final class DetailSource implements DetailHolder.DetailProvider {
    public final SQLiteOpenHelper repository;

    public DetailSource(Context context) {
        this.repository = DatabaseHelperProvider.getHelper(context);
    }
}
