package search;

import mvp.Presenter;

// Presenter of the search screen.
public interface SearchPresenterContract extends Presenter {
}
