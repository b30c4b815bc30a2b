package app.callback2;

import app.presenter.Presenter;

// Presenter of the "for you" pager.
public interface ForYouTaskListener extends Presenter {
}
