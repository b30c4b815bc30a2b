package queries;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.telterel.model.MyIxdaTra;

import java.util.ArrayList;

import common.MainThreadPoster;
import support.FavoritesLoadCallback;

/**
 * Reads one page of favorites, newest first, and hands it to the callback on the main thread.
 */
public final class FavoritesQueryTask implements Runnable {
    public static final int PAGE_SIZE = 20;

    public final SQLiteOpenHelper dao;
    public final int page;
    public final FavoritesLoadCallback callback;

    public FavoritesQueryTask(SQLiteOpenHelper dao, int page, FavoritesLoadCallback callback) {
        this.dao = dao;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void run() {
        ArrayList<MyIxdaTra> list = new ArrayList<>();
        String limit = ((page - 1) * PAGE_SIZE) + "," + PAGE_SIZE;
        try (Cursor cursor = dao.getReadableDatabase().query("drama_favorites", new String[]{"drama_id"},
                null, null, null, null, "_id DESC", limit)) {
            while (cursor.moveToNext()) {
                MyIxdaTra item = new MyIxdaTra();
                item.dramaId = Long.parseLong(cursor.getString(0));
                list.add(item);
            }
        }
        MainThreadPoster.post(() -> callback.onLoaded(list));
    }
}
