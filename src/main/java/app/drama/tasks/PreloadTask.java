package app.drama.tasks;

import com.telrazo.activities.DramaPlayActivity;

import app.adsdk.AdSdkUtils;
import app.drama.ui.IxdaTraWrapperFragment;
import app.playback2.PlayerSession;
import mvp.BasePresenter;

/**
 * Hands the play data of a preloaded episode back on the main thread to the playing session:
 * kind 0 to the play screen's (surface "fullscreen"), kind 1 to the For You page's ("for_you").
 * Data arriving after the view or its session is gone is dropped.
 */
public final class PreloadTask implements Runnable {
    public final BasePresenter presenter;
    public final String trace;
    public final int episodeNumber;
    public final long generation;
    public final String dramaId;
    public final AdSdkUtils data;
    public final int kind;

    public PreloadTask(BasePresenter presenter, String trace, int episodeNumber, long generation, String dramaId, AdSdkUtils data, int kind) {
        this.presenter = presenter;
        this.trace = trace;
        this.episodeNumber = episodeNumber;
        this.generation = generation;
        this.dramaId = dramaId;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object view = presenter.view;
        if (view == null || data == null) {
            return;
        }
        PlayerSession session;
        String from;
        if (kind == 0) {
            session = ((DramaPlayActivity) view).inlineSession;
            from = "fullscreen";
        } else {
            session = ((IxdaTraWrapperFragment) view).playerSession;
            from = "for_you";
        }
        if (session != null && !session.released) {
            session.preloadNext(from, trace, data);
        }
    }
}
