package contract;

import app.callback2.GuessYouLikePresenterContract;

public interface IGuessYouLikePresenter extends GuessYouLikePresenterContract {
}
