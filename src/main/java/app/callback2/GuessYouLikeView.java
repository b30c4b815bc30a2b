package app.callback2;

import android.content.Context;

import contract.IGuessYouLikeView;

// The "guess you like" sheet as its presenter sees it.
public interface GuessYouLikeView extends IGuessYouLikeView, ContextListenerI {
    Context getContext();
}
