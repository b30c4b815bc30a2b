package app.drama.tasks;

import android.content.Context;

import app.database.DramaFavoritesDao;
import app.lifecycle.AppContext;

import com.telterel.core.model.DramaFavoritesInfo;
import com.telrazo.presenters.DramaExitConfirmationPresenter;

/** Adds (favorite 1) or removes (0) a favorite from the exit dialog, then toasts the change. */
public final class ExitFavoriteUpdateTask implements Runnable {
    public final DramaExitConfirmationPresenter presenter;
    public final Context context;
    public final String dramaId;
    public final int favorite;

    public ExitFavoriteUpdateTask(DramaExitConfirmationPresenter presenter, Context context, String dramaId, int favorite) {
        this.presenter = presenter;
        this.context = context;
        this.dramaId = dramaId;
        this.favorite = favorite;
    }

    @Override
    public void run() {
        DramaFavoritesDao favoritesDao = new DramaFavoritesDao(context);
        if (favorite == 1) {
            DramaFavoritesInfo info = new DramaFavoritesInfo();
            info.dramaId = dramaId;
            favoritesDao.insertFavorite(info);
            AppContext.post(new ExitFavoriteToastTask(presenter, 1));
        } else {
            favoritesDao.removeFavorite(dramaId);
            AppContext.post(new ExitFavoriteToastTask(presenter, 2));
        }
    }
}
