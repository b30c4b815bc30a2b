package tasks;

import android.database.Cursor;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telterel.presenters.DramaPlayPresenter;

import app.database.DatabaseHelperProvider;
import common.MainThreadPoster;
import contract.DramaPlayView;
import contract.PlayView;

/**
 * Finds the episode the user last reached in the play (play_progress; none gives 0) and has the
 * view show the player from there.
 */
public final class PlayDetailTask implements Runnable {
    public final DramaPlayPresenter presenter;
    public final PlayView view;
    public final long dramaId;
    public final PSSDK.DetailPageConfig.Builder builder;
    public final ShortPlay ixdaTra;

    public PlayDetailTask(DramaPlayPresenter presenter, PlayView view, long dramaId,
                          PSSDK.DetailPageConfig.Builder builder, ShortPlay ixdaTra) {
        this.presenter = presenter;
        this.view = view;
        this.dramaId = dramaId;
        this.builder = builder;
        this.ixdaTra = ixdaTra;
    }

    @Override
    public void run() {
        DramaPlayView playView = (DramaPlayView) view;
        int episode = 0;
        try (Cursor cursor = DatabaseHelperProvider.getHelper(playView.getContext()).getReadableDatabase().query(
                "play_progress", new String[]{"ep_number"}, "drama_id = ?", new String[]{String.valueOf(dramaId)},
                null, null, null)) {
            if (cursor.moveToFirst()) {
                episode = cursor.getInt(0);
            }
        }
        int index = episode;
        MainThreadPoster.post(() -> {
            if (presenter.view != null) {
                playView.showDetailFragment(builder, ixdaTra, index);
            }
        });
    }
}
