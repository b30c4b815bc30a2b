package tasks;

import android.app.Activity;

import mvp.BasePresenter;

/**
 * Run on the main thread when a presenter has nothing to load (kind 0: no drama id): the screen
 * it is attached to cannot play anything, so it is closed.
 */
public final class PresenterCallbackTask implements Runnable {
    public final BasePresenter presenter;
    public final int kind;

    public PresenterCallbackTask(BasePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object view = presenter.view;
        if (view instanceof Activity && !((Activity) view).isFinishing()) {
            ((Activity) view).finish();
        }
    }
}
