package tasks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.telterel.presenters.DramaPlayPresenter;

import app.database.DatabaseHelperProvider;
import common.MainThreadPoster;
import contract.DramaPlayView;
import contract.PlayView;

/**
 * Keeps the episode the user reached in a play (play_progress) and tells the view whether that
 * worked.
 */
public final class SaveProgressTask implements Runnable {
    public final DramaPlayPresenter presenter;
    public final long dramaId;
    public final int episode;
    public final PlayView view;

    public SaveProgressTask(DramaPlayPresenter presenter, long dramaId, int episode, PlayView view) {
        this.presenter = presenter;
        this.dramaId = dramaId;
        this.episode = episode;
        this.view = view;
    }

    @Override
    public void run() {
        DramaPlayView playView = (DramaPlayView) view;
        boolean saved;
        try {
            SQLiteDatabase db = DatabaseHelperProvider.getHelper(playView.getContext()).getWritableDatabase();
            String id = String.valueOf(dramaId);
            ContentValues values = new ContentValues();
            values.put("ep_number", episode);
            if (db.update("play_progress", values, "drama_id = ?", new String[]{id}) == 0) {
                values.put("drama_id", id);
                db.insertOrThrow("play_progress", null, values);
            }
            saved = true;
        } catch (SQLiteException e) {
            saved = false;
        }
        boolean result = saved;
        MainThreadPoster.post(() -> {
            if (presenter.view == null) {
                return;
            }
            if (result) {
                playView.onProgressSaved();
            } else {
                playView.onProgressSaveFailed();
            }
        });
    }
}
