package worker;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.DramaPlayPresenter;

import app.lifecycle.AppContext;
import app.model.DramaItem;
import app.storage2.DramaProgressDao;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Opens the SDK detail page of a drama: the start episode is read off the main thread (the episode
 * saved as the drama's play progress, else the configured one), then the activity shows the page
 * on the main thread.
 */
public final class DetailFragmentTask implements Runnable {
    public final int kind;
    public final DramaPlayPresenter presenter;
    public final DramaItem item;
    public final DramaPlayActivity activity;
    public final PSSDK.DetailPageConfig.Builder configBuilder;

    public DetailFragmentTask(int kind, DramaPlayPresenter presenter, DramaItem item, DramaPlayActivity activity,
            PSSDK.DetailPageConfig.Builder configBuilder) {
        this.kind = kind;
        this.presenter = presenter;
        this.item = item;
        this.activity = activity;
        this.configBuilder = configBuilder;
    }

    @Override
    public void run() {
        DramaProgressDao progressDao = new DramaProgressDao(activity.getApplicationContext(), 3);
        int startIndex = progressDao.hasPlayProgress(item.getId())
                ? (Integer) progressDao.getEpisodeNumbers(new ArrayList(Collections.singletonList(item.getId()))).get(item.getId())
                : configBuilder.build().startPlayIndex;
        AppContext.post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.showDetailFragment(item, startIndex);
        });
    }
}
