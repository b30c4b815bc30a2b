package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.telterel.model.MyIxdaTra;

import java.util.ArrayList;

import common.MainThreadPoster;
import support.HistoryLoadCallback;

/**
 * Reads one page of the watch history that is not deleted, last watched first, and hands it to
 * the callback on the main thread.
 */
public final class HistoryQueryTask implements Runnable {
    public static final int PAGE_SIZE = 20;

    public final SQLiteOpenHelper dao;
    public final int page;
    public final HistoryLoadCallback callback;

    public HistoryQueryTask(SQLiteOpenHelper dao, int page, HistoryLoadCallback callback) {
        this.dao = dao;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void run() {
        ArrayList<MyIxdaTra> list = new ArrayList<>();
        String limit = ((page - 1) * PAGE_SIZE) + "," + PAGE_SIZE;
        try (Cursor cursor = dao.getReadableDatabase().query("drama_history", new String[]{"drama_id"},
                "deleted = ?", new String[]{"0"}, null, null, "add_time DESC", limit)) {
            while (cursor.moveToNext()) {
                MyIxdaTra item = new MyIxdaTra();
                item.dramaId = Long.parseLong(cursor.getString(0));
                list.add(item);
            }
        }
        MainThreadPoster.post(() -> callback.onLoaded(list));
    }
}
