package tasks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telterel.model.MyIxdaTra;

/**
 * Puts a started play at the top of the watch history: an existing row gets the current time,
 * otherwise a row is added.
 */
public final class ProgressTask implements Runnable {
    public final int id;
    public final SQLiteOpenHelper store;
    public final MyIxdaTra play;

    public ProgressTask(int id, SQLiteOpenHelper store, MyIxdaTra play) {
        this.id = id;
        this.store = store;
        this.play = play;
    }

    @Override
    public void run() {
        SQLiteDatabase db = store.getWritableDatabase();
        String dramaId = String.valueOf(play.dramaId);
        ContentValues values = new ContentValues();
        values.put("add_time", System.currentTimeMillis());
        values.put("deleted", 0);
        int updated = db.update("drama_history", values, "drama_id = ?", new String[]{dramaId});
        if (updated == 0) {
            values.put("drama_id", dramaId);
            db.insert("drama_history", null, values);
        }
    }
}
