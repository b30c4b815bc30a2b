package app.drama.tasks;

import android.content.Context;

import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.DramaPlayPresenter;
import com.telterel.core.model.PlayProgressInfo;

import app.storage2.DramaProgressDao;

/**
 * Records the episode being played as the drama's play progress (the play_progress table that the
 * history and the next opening read), off the main thread: the drama's row is updated, or
 * inserted when it has none yet.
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
        if (dramaId == null) {
            return;
        }
        DramaProgressDao progressDao = new DramaProgressDao(context, 3);
        if (progressDao.hasPlayProgress(dramaId)) {
            progressDao.updatePlayEpisodeNumber(epNumber, dramaId);
            return;
        }
        PlayProgressInfo info = new PlayProgressInfo();
        info.epNumber = epNumber;
        info.dramaId = dramaId;
        if (progressDao.insertPlayProgress(info) == -1L) {
            DramaPlayPresenter.LOG.error("failed to save play progress, dramaId: " + dramaId, null);
        }
    }
}
