/*
 * Passes drama and episode lists to the drama play activity so it can preload their covers. Both
 * constructors lead to the same preloadCovers call; the second accepts a durations map that it
 * does not store. Nothing happens when the presenter has no view.
 */
package app.drama.tasks;

import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.DramaPlayPresenter;

import app.callback2.EventListenerG;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 将预加载结果交给播放页更新视图的任务
 */
public final class DramaViewUpdateTask implements Runnable {
    /**
     * Set to 0 by the first constructor and 1 by the second; run treats both values alike.
     */
    public final int mode;
    public final DramaPlayPresenter presenter;
    public final ArrayList dramas;
    public final ArrayList episodes;

    public DramaViewUpdateTask(DramaPlayPresenter presenter, ArrayList dramas, ArrayList episodes) {
        this.mode = 0;
        this.presenter = presenter;
        this.dramas = dramas;
        this.episodes = episodes;
    }

    public DramaViewUpdateTask(DramaPlayPresenter presenter, HashMap durations, ArrayList dramas, ArrayList episodes) {
        this.mode = 1;
        this.presenter = presenter;
        this.dramas = dramas;
        this.episodes = episodes;
    }

    public final void run() {
        DramaPlayActivity activity;
        EventListenerG view;
        switch (this.mode) {
            case 0:
                view = (EventListenerG) this.presenter.view;
                if (view != null) {
                    // The view is cast to the concrete activity, so a presenter attached to any
                    // other view type fails here with ClassCastException.
                    activity = (DramaPlayActivity) view;
                    activity.preloadCovers(this.dramas, this.episodes);
                }
                break;

            default:
                view = (EventListenerG) this.presenter.view;
                if (view != null) {
                    activity = (DramaPlayActivity) view;
                    activity.preloadCovers(this.dramas, this.episodes);
                }
        }

    }

}
