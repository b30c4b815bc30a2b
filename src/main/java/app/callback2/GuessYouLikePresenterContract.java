package app.callback2;

import app.presenter.Presenter;

// Presenter of the "guess you like" sheet.
public interface GuessYouLikePresenterContract extends Presenter {
}
