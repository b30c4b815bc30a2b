package presenters;

import mvp.Presenter;

// Presenter of themed screens that have no logic of their own.
public interface ThemedPresenter extends Presenter {
}
