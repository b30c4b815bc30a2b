package app.drama.tasks;

import android.content.Context;

import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.DramaPlayPresenter;

import data.WatchHistoryCache;

/**
 * Records the episode being played as the drama's play progress (the watch history that the
 * history, the exit recommendations and the next opening read), off the main thread.
 */
public final class PlayProgressTask implements Runnable {
    public final DramaPlayPresenter presenter;
    public final Context context;
    public final int epNumber;
    public final String dramaId;

    public PlayProgressTask(DramaPlayPresenter presenter, DramaPlayActivity activity, int epNumber, String dramaId) {
        this.presenter = presenter;
        this.context = activity.getApplicationContext();
        this.epNumber = epNumber;
        this.dramaId = dramaId;
    }

    @Override
    public void run() {
        if (dramaId != null) {
            WatchHistoryCache.getInstance(context).recordEpisode(dramaId, epNumber);
        }
    }
}
