package tasks;

import android.content.Context;

import app.storage2.DramaProgressDao;

/**
 * Saves, off the main thread, the episode the user is on as the drama's play episode: kind 1
 * when playback of the episode starts, kind 0 when the user picks it.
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
        new DramaProgressDao(context.getApplicationContext(), 2).updatePlayEpisodeNumber(episode, dramaId);
    }
}
