package app.callback2;

import app.presenter.Presenter;

// Presenter of the exit confirmation dialog.
public interface ExitConfirmationPresenterContract extends Presenter {
}
