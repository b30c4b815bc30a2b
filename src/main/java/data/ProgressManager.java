package data;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.DatabaseHelperProvider;
import holders.ShortPlayHolder;

/**
 * Records started plays in the drama database.
 */
public final class ProgressManager implements ShortPlayHolder.PlayRecorder {
    public final SQLiteOpenHelper store;

    public ProgressManager(Context context) {
        this.store = DatabaseHelperProvider.getHelper(context);
    }
}
