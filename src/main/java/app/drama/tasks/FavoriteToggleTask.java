/*
 * Reads or changes a drama's favorite flag for the guess-you-like presenter, then posts the
 * outcome through AppContext.post. The two constructors differ only in parameter order. Id before
 * boolean gives mode 0, which reads the stored flag; boolean before id gives mode 1, which writes
 * it. Callers pick the behaviour by argument order alone.
 */
package app.drama.tasks;

import android.content.Context;

import app.core2.ActionRunnable;

import com.applovin.impl.aa_2;
import com.telterel.core.model.DramaFavoritesInfo;
import com.telrazo.presenters.GuessYouLikePresenter;

import app.database.DramaFavoritesDao;
import app.lifecycle.AppContext;

@SuppressWarnings("ALL")
public final class FavoriteToggleTask implements Runnable {
    public final int mode;
    public final GuessYouLikePresenter presenter;
    public final Context context;
    public final String dramaId;
    /**
     * Mode 0 forwards this value unchanged next to the stored flag; mode 1 treats it as the new
     * state to store.
     */
    public final boolean favorite;

    /*CheckFavoriteTask*/
    public FavoriteToggleTask(GuessYouLikePresenter presenter, Context context, String dramaId, boolean favorite) {
        this.mode = 0;
        this.presenter = presenter;
        this.context = context;
        this.dramaId = dramaId;
        this.favorite = favorite;
    }

    /*UpdateFavoriteTask*/
    public FavoriteToggleTask(GuessYouLikePresenter presenter, Context context, boolean favorite, String dramaId) {
        this.mode = 1;
        this.presenter = presenter;
        this.context = context;
        this.favorite = favorite;
        this.dramaId = dramaId;
    }

    public final void run() {
        DramaFavoritesDao favoritesDao;
        switch (this.mode) {
            case 0:
                favoritesDao = new DramaFavoritesDao(this.context);
                boolean favorite = favoritesDao.isFavorite(this.dramaId);
                // Forwards the flag read from storage, the drama id and the caller's flag
                // together.
                AppContext.post(new ActionRunnable(presenter, favorite, dramaId, this.favorite, 2));
                break;

            default:
                favoritesDao = new DramaFavoritesDao(this.context);
                // True adds a new favorites row holding only the drama id; false deletes by id.
                if (this.favorite) {
                    DramaFavoritesInfo info = new DramaFavoritesInfo();
                    info.dramaId = this.dramaId;
                    favoritesDao.insertFavorite(info);
                } else {
                    favoritesDao.removeFavorite(this.dramaId);
                }

                // Posted after the write returns and carries the requested state, not a value read
                // back from storage.
                AppContext.post(new aa_2(10, this.presenter, this.favorite));
        }

    }

}
