package contract;

import app.callback2.ExitConfirmationPresenterContract;

public interface IDramaExitConfirmationPresenter extends ExitConfirmationPresenterContract {
}
