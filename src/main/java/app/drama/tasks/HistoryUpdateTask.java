/*
 * Database work for the IxdaTra wrapper presenter, chosen by mode, with each result posted back
 * through AppContext.post. Mode 0 posts whether the drama is a favorite. Mode 1 writes a history
 * row stamped with the current time, then posts DataLoadFailedTask in its mode 0. Any other mode
 * reads the drama's saved episode from play_progress and that episode's saved position, and posts
 * both in an EpisodeProgressAction.
 */
package app.drama.tasks;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.applovin.impl.aa_2;
import com.telterel.core.model.DramaHistoryInfo;
import com.telrazo.presenters.IxdaTraWrapperPresenter;

import app.data.DatabaseHelper;
import app.database.DatabaseHelperProvider;
import app.database.DramaFavoritesDao;
import app.database.DramaHistoryDao;
import app.lifecycle.AppContext;
import app.progress.EpisodeProgressAction;
import app.storage2.DramaProgressDao;

@SuppressWarnings("ALL")

/**
 * 收藏状态检查、短剧历史记录保存、播放进度读取任务
 */
public final class HistoryUpdateTask implements Runnable {
    /**
     * 0 checks the favorite, 1 records history, and any other value loads progress.
     */
    public final int mode;
    public final IxdaTraWrapperPresenter presenter;
    public final Context context;
    public final String dramaId;

    public HistoryUpdateTask(IxdaTraWrapperPresenter presenter, Context context, String dramaId, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.context = context;
        this.dramaId = dramaId;
    }

    public final void run() {
        DramaHistoryDao history;
        switch (this.mode) {
            case 0:
                DramaFavoritesDao favoritesDao = new DramaFavoritesDao(this.context);
                boolean favorite = favoritesDao.isFavorite(this.dramaId);
                AppContext.post(new aa_2(11, presenter, favorite));
                break;
            case 1:
                history = new DramaHistoryDao(context);
                DramaHistoryInfo info = new DramaHistoryInfo();
                info.dramaId = dramaId;
                info.watchedAt = System.currentTimeMillis();
                // Each history save resets the stored episode number to 0.
                info.episodeNumber = 0;
                // An existing row matched by drama_id is updated in place instead of being
                // inserted again.
                if (history.hasHistory(info.dramaId)) {
                    DatabaseHelper helper1 = (DatabaseHelper) history.dbHelper;
                    helper1.getWritableDatabase().update("drama_history", DramaHistoryDao.toContentValues(info), "drama_id = ? ", new String[]{String.valueOf(info.dramaId)});
                } else {
                    history.insertHistory(info);
                }

                AppContext.post(new DataLoadFailedTask(this.presenter, 0));
                break;

            default:
                // Stays 0 when the drama has no play_progress row, and that 0 is then used for the
                // position lookup.
                int episodeNumber = 0;
                SQLiteOpenHelper helper = DatabaseHelperProvider.getHelper(this.context.getApplicationContext());
                this.context.getApplicationContext();
                Cursor cursor = null;
                try {
                    // Only the first matching row is read; getColumnIndexOrThrow throws if the
                    // ep_number column is absent.
                    cursor = helper.getReadableDatabase().query("play_progress", (String[]) null, "drama_id = ? ", new String[]{dramaId}, null, null, null);
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow("ep_number");
                        episodeNumber = cursor.getInt(columnIndex);
                    }
                } finally {
                    // Avoid leaking cursors if an exception is thrown
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                DramaProgressDao progressDao = new DramaProgressDao(this.context, 2);
                long positionMs = progressDao.getEpisodeProgress(episodeNumber, this.dramaId);
                // Example: a row with ep_number 5 gives the saved position of episode 5, which is
                // posted together with 5 and the constant 1.
                AppContext.post(new EpisodeProgressAction(episodeNumber, 1, positionMs, this.presenter));
        }

    }

}
