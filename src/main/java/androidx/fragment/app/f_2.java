package androidx.fragment.app;

import android.content.Context;

import app.core2.ActionRunnable;
import app.database.DramaFavoritesDao;
import app.lifecycle.AppContext;

import com.telrazo.presenters.DramaExitConfirmationPresenter;

/**
 * A background task of kind 14: it checks whether the exit dialog's drama is a favorite and posts
 * the stored state, with the flag it was given, back to the presenter (ActionRunnable kind 1 sets
 * the dialog's favorite icon).
 */
public final class f_2 implements Runnable {
    public final Object target;
    public final Context context;
    public final String dramaId;
    public final boolean flag;
    public final int kind;

    public f_2(Object target, Context context, String dramaId, boolean flag, int kind) {
        this.target = target;
        this.context = context;
        this.dramaId = dramaId;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 14, the only kind the app creates: the exit dialog's favorite check.
        DramaExitConfirmationPresenter presenter = (DramaExitConfirmationPresenter) target;
        boolean favorite = new DramaFavoritesDao(context).isFavorite(dramaId);
        AppContext.post(new ActionRunnable(presenter, favorite, dramaId, flag, 1));
    }
}
