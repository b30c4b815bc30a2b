/*
 * Stores the playback position for one episode of a drama, updating the existing row for that
 * drama and episode or inserting a new one. Unlike SaveProgressTask, it stores the position as
 * given, even when it equals the episode's length.
 */
package app.drama.tasks;

import android.content.Context;

import com.telterel.core.model.EpisodeProgressInfo;

import app.storage2.DramaProgressDao;

public final class SaveEpisodeProgressTask implements Runnable {
    public final Context context;
    public final String dramaId;
    public final int episodeNumber;
    public final long positionMs;

    public SaveEpisodeProgressTask(Context context, String dramaId, int episodeNumber, long positionMs) {
        this.context = context;
        this.dramaId = dramaId;
        this.episodeNumber = episodeNumber;
        this.positionMs = positionMs;
    }

    public final void run() {
        DramaProgressDao progressDao = new DramaProgressDao(this.context, 2);
        if (progressDao.hasEpisodeProgress(this.episodeNumber, this.dramaId)) {
            progressDao.updateEpisodeProgress(this.episodeNumber, this.positionMs, this.dramaId);
        } else {
            EpisodeProgressInfo info = new EpisodeProgressInfo();
            info.dramaId = this.dramaId;
            // The episode number goes into playProgress; HistoryUpdateTask later reads positions
            // back by the same episode number and drama id.
            info.playProgress = this.episodeNumber;
            info.episodeProgress = this.positionMs;
            progressDao.insertEpisodeProgress(info);
        }

    }

}
