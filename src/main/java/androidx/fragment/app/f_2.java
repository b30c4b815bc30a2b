package androidx.fragment.app;

import android.content.Context;

import app.callback2.ForYouContextListener;
import app.core2.ActionRunnable;
import app.database.DramaFavoritesDao;
import app.lifecycle.AppContext;
import com.telterel.core.model.DramaFavoritesInfo;
import com.telrazo.presenters.DramaExitConfirmationPresenter;

/**
 * Background work by kind. 13 (details sheet: presenter, application context, favorite flag,
 * drama id) and 16 (For You: presenter, its view, favorite flag, drama id) add the drama to the
 * favorites when the flag is true and remove it otherwise. 14 (exit dialog: presenter, context,
 * drama id, flag) checks whether the drama is a favorite and posts that back to the presenter.
 */
public final class f_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public f_2(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
            case 16: {
                Context context = kind == 13 ? (Context) b : ((ForYouContextListener) b).getContext();
                boolean favorite = (Boolean) c;
                String dramaId = (String) d;
                DramaFavoritesDao favoritesDao = new DramaFavoritesDao(context);
                if (favorite) {
                    DramaFavoritesInfo info = new DramaFavoritesInfo();
                    info.dramaId = dramaId;
                    favoritesDao.insertFavorite(info);
                } else {
                    favoritesDao.removeFavorite(dramaId);
                }
                return;
            }
            case 14: {
                // The exit dialog (presenter, context, drama id, flag): whether the drama is a
                // favorite is posted back with the flag (ActionRunnable kind 1 sets the icon).
                DramaExitConfirmationPresenter presenter = (DramaExitConfirmationPresenter) a;
                String dramaId = (String) c;
                boolean isFavorite = new DramaFavoritesDao((Context) b).isFavorite(dramaId);
                AppContext.post(new ActionRunnable(presenter, isFavorite, dramaId, (Boolean) d, 1));
                return;
            }
            default:
        }
    }
}
