package app.drama.tasks;

import android.app.Activity;

import com.telrazo.presenters.DramaPlayPresenter;

/**
 * Run on the main thread when the drama to play could not be loaded: code 3 when no drama has the
 * id, 4 when the provider failed. The play screen has nothing to play, so it is closed.
 */
public final class PlayErrorTask implements Runnable {
    public final DramaPlayPresenter presenter;
    public final int code;

    public PlayErrorTask(DramaPlayPresenter presenter, int code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void run() {
        DramaPlayPresenter.LOG.debug("drama not loaded, code: " + this.code);
        Object view = this.presenter.view;
        if (view instanceof Activity && !((Activity) view).isFinishing()) {
            ((Activity) view).finish();
        }
    }
}
