package progress;

import android.content.Context;
import android.database.Cursor;

import app.database.DatabaseHelperProvider;
import app.database.DramaDatabaseHelper;

/**
 * Per-episode watch records (episode_progress).
 */
public final class WatchRecords {
    public static volatile WatchRecords instance;
    public final DramaDatabaseHelper helper;

    public WatchRecords(Context context) {
        this.helper = DatabaseHelperProvider.getHelper(context);
    }

    public static WatchRecords get(Context context) {
        if (instance == null) {
            synchronized (WatchRecords.class) {
                if (instance == null) {
                    instance = new WatchRecords(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** True when the episode of the drama was watched to its end. */
    public final boolean isCompleted(int episodeNumber, String dramaId) {
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().query("episode_progress", new String[]{"finished"}, "drama_id = ? AND play_progress = ?", new String[]{dramaId, String.valueOf(episodeNumber)}, null, null, null);
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
