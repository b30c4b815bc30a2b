/*
 * Saves an episode's playback position for a drama, updating the row for that drama and episode or
 * inserting one if none exists.
 */
package app.drama.tasks;

import android.content.Context;

import com.telterel.core.model.EpisodeProgressInfo;

import app.storage2.DramaProgressDao;

public final class SaveProgressTask implements Runnable {
    public final Context context;
    public final long progressMs;
    public final long durationMs;
    public final String dramaId;
    public final int epNumber;

    public SaveProgressTask(Context context, long progressMs, long durationMs, String dramaId, int epNumber) {
        this.context = context;
        this.progressMs = progressMs;
        this.durationMs = durationMs;
        this.dramaId = dramaId;
        this.epNumber = epNumber;
    }

    public final void run() {
        DramaProgressDao progressDao = new DramaProgressDao(this.context, 2);
        long position = this.progressMs;
        // A finished episode restarts from the beginning
        if (position == this.durationMs) {
            position = 0L;
        }

        if (progressDao.hasEpisodeProgress(this.epNumber, this.dramaId)) {
            progressDao.updateEpisodeProgress(this.epNumber, position, this.dramaId);
        } else {
            EpisodeProgressInfo info = new EpisodeProgressInfo();
            info.dramaId = this.dramaId;
            // As in SaveEpisodeProgressTask, playProgress holds the episode number and
            // episodeProgress holds the position.
            info.playProgress = this.epNumber;
            info.episodeProgress = position;
            progressDao.insertEpisodeProgress(info);
        }

    }

}
