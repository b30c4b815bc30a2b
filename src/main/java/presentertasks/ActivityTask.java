package presentertasks;

import android.content.Context;

import com.telterel.core.ui.activity.DramaHistoryActivity;
import com.telterel.core.ui.presenter.DramaHistoryPresenter;
import com.telterel.core.model.DramaHistoryInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.core7.DramaDataController;
import app.database.DramaHistoryDao;
import app.drama.tasks.DispatchTask;
import app.lifecycle.AppContext;
import app.model.DramaItem;
import app.model.ProviderException;
import app.storage2.DramaProgressDao;

/**
 * Runs off the UI thread for a presenter of an activity. Kind 0 loads the watch history screen:
 * every drama in drama_history, newest first, each with the episode last played, handed to the
 * presenter on the UI thread (DispatchTask 20).
 */
public final class ActivityTask implements Runnable {
    public final DramaHistoryPresenter presenter;
    public final DramaHistoryActivity activity;
    public final int kind;

    public ActivityTask(DramaHistoryPresenter presenter, DramaHistoryActivity activity, int kind) {
        this.presenter = presenter;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = activity.getApplicationContext();
        ArrayList<DramaHistoryInfo> histories = new DramaHistoryDao(context).getRecentHistories(Integer.MAX_VALUE);
        ArrayList<String> dramaIds = new ArrayList<>();
        for (DramaHistoryInfo history : histories) {
            dramaIds.add(history.dramaId);
        }
        HashMap episodeNumbers = new DramaProgressDao(context, 3).getEpisodeNumbers(dramaIds);
        try {
            ArrayList<DramaItem> details = DramaDataController.getInstance(context).getDramaByIdList(dramaIds);
            // History order, as the profile's recent list keeps it; dramas with no stored episode
            // are left out.
            ArrayList<DramaItem> result = new ArrayList<>();
            for (String dramaId : dramaIds) {
                for (DramaItem drama : details) {
                    if (dramaId.equals(drama.getDramaId())) {
                        Integer episode = (Integer) episodeNumbers.get(dramaId);
                        if (episode != null) {
                            drama.currentEpisode = episode;
                            result.add(drama);
                        }
                    }
                }
            }
            AppContext.runOnUiThread(new DispatchTask(20, presenter, result));
        } catch (ProviderException e) {
            DramaHistoryPresenter.LOG.error("loadHistory, " + e, null);
        }
    }
}
