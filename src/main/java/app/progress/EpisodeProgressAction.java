package app.progress;

import com.telrazo.presenters.IxdaTraWrapperPresenter;

import app.callback2.ContextListenerQ;

/**
 * Hands the saved position of an episode to the play screen on the main thread (kind 1: the
 * episode to resume).
 */
public final class EpisodeProgressAction implements Runnable {
    public interface Receiver {
        void onEpisodeProgressLoaded(int episode, long positionMs);
    }

    public final int episode;
    public final int kind;
    public final long positionMs;
    public final IxdaTraWrapperPresenter presenter;

    public EpisodeProgressAction(int episode, int kind, long positionMs, IxdaTraWrapperPresenter presenter) {
        this.episode = episode;
        this.kind = kind;
        this.positionMs = positionMs;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ContextListenerQ view = (ContextListenerQ) presenter.view;
        if (view instanceof Receiver) {
            ((Receiver) view).onEpisodeProgressLoaded(episode, positionMs);
        }
    }
}
