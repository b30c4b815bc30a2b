package androidx.fragment.app;

import android.content.Context;

import app.callback2.ForYouContextListener;
import app.database.DramaFavoritesDao;
import com.telterel.core.model.DramaFavoritesInfo;

/**
 * Background work by kind. 13 (details sheet: presenter, application context, favorite flag,
 * drama id) and 16 (For You: presenter, its view, favorite flag, drama id) add the drama to the
 * favorites when the flag is true and remove it otherwise.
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
            default:
        }
    }
}
