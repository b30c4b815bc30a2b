package app.callback2;

import mvp.Presenter;

// Presenter of the "for you" pager.
public interface ForYouTaskListener extends Presenter {
}
