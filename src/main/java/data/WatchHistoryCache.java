package data;

import android.content.Context;

import com.telterel.core.model.PlayProgressInfo;

import app.storage2.DramaProgressDao;

import java.util.HashMap;

/**
 * The dramas the user has watched, with the last episode of each: the play progress table that the
 * play screen records.
 */
public final class WatchHistoryCache {
    private static volatile WatchHistoryCache instance;
    private final DramaProgressDao progressDao;

    private WatchHistoryCache(Context context) {
        this.progressDao = new DramaProgressDao(context.getApplicationContext(), 3);
    }

    public static WatchHistoryCache getInstance(Context context) {
        if (instance == null) {
            synchronized (WatchHistoryCache.class) {
                if (instance == null) {
                    instance = new WatchHistoryCache(context);
                }
            }
        }
        return instance;
    }

    public final void recordEpisode(String dramaId, int episode) {
        if (progressDao.hasPlayProgress(dramaId)) {
            progressDao.updatePlayEpisodeNumber(episode, dramaId);
            return;
        }
        PlayProgressInfo info = new PlayProgressInfo();
        info.dramaId = dramaId;
        info.epNumber = episode;
        progressDao.insertPlayProgress(info);
    }

    public final HashMap<String, Integer> getWatchedDramas() {
        return progressDao.getEpisodeNumbers(progressDao.getAllDramaIds());
    }
}
