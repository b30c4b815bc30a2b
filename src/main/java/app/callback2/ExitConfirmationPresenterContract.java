package app.callback2;

import mvp.Presenter;

// Presenter of the exit confirmation dialog.
public interface ExitConfirmationPresenterContract extends Presenter {
}
