package data;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import callbacks.DetailCallback;
import common.MainThreadPoster;

/**
 * Reads whether the play is a favorite and hands that to the callback on the main thread.
 */
public final class DetailTask implements Runnable {
    public final SQLiteOpenHelper repository;
    public final long dramaId;
    public final DetailCallback callback;

    public DetailTask(SQLiteOpenHelper repository, long dramaId, DetailCallback callback) {
        this.repository = repository;
        this.dramaId = dramaId;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean favorite;
        try (Cursor cursor = repository.getReadableDatabase().query("drama_favorites", new String[]{"_id"},
                "drama_id = ?", new String[]{String.valueOf(dramaId)}, null, null, null)) {
            favorite = cursor.moveToFirst();
        }
        MainThreadPoster.post(() -> callback.onDetailLoaded(favorite));
    }
}
