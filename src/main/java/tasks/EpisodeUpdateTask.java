package tasks;

import android.content.Context;

import app.core7.DramaDataController;
import app.lifecycle.AppContext;
import app.misc.CallbackTask;
import app.model.ProviderException;
import app.storage2.DramaProgressDao;
import com.telrazo.presenters.DramaPlayPresenter;

/**
 * Off the main thread, for the play screen's presenter: kind 0 saves the episode the user picks as
 * the drama's play episode; kind 1 loads the episode's play data through the drama provider and
 * hands it to the presenter (CallbackTask 20, which plays it in the screen's player session).
 */
public final class EpisodeUpdateTask implements Runnable {
    public final Object presenter;
    public final Context context;
    public final String dramaId;
    public final int episode;
    public final int kind;

    public EpisodeUpdateTask(Object presenter, Context context, String dramaId, int episode, int kind) {
        this.presenter = presenter;
        this.context = context;
        this.dramaId = dramaId;
        this.episode = episode;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dramaId == null) {
            return;
        }
        if (kind == 1) {
            try {
                AppContext.post(new CallbackTask(20, presenter, DramaDataController.getDramaPlayData(episode, dramaId)));
            } catch (ProviderException e) {
                DramaPlayPresenter.LOG.error("loadDramaPlayData failed, dramaId: " + dramaId + ", episode: " + episode, e);
            }
            return;
        }
        new DramaProgressDao(context.getApplicationContext(), 2).updatePlayEpisodeNumber(episode, dramaId);
    }
}
