package storage;

import android.content.Context;

import androidx.recyclerview.widget.x_2;

import app.database.DatabaseHelperProvider;

/**
 * Watch history in the drama database.
 */
public final class HistoryStore extends x_2 {
    public HistoryStore(Context context) {
        super(context, DatabaseHelperProvider.getHelper(context));
    }
}
