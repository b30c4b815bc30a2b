package app.callback2;

import mvp.Presenter;

// Presenter of the "guess you like" sheet.
public interface GuessYouLikePresenterContract extends Presenter {
}
