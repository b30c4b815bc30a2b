package androidx.fragment.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import alrolix.TelteRelListFragment;
import app.animation.DramaInfo2;
import app.core7.DramaDataController;
import app.drama.tasks.DispatchTask;
import app.model.ProviderException;
import com.telterel.core.ui.presenter.TelteRelListPresenter;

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
 * 19 (home list: presenter, group, force refresh, context) loads the group's dramas, its block's
 * (from the network when forced) or else its category's, and hands them to the list; a provider
 * failure hands on no dramas (DispatchTask 25).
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
            case 19: {
                TelteRelListPresenter presenter = (TelteRelListPresenter) a;
                DramaInfo2 group = (DramaInfo2) b;
                DramaDataController data = DramaDataController.getInstance((Context) d);
                List dramas;
                try {
                    dramas = group.blockType == null ? data.getDramaByTag(group.groupId)
                            : (Boolean) c ? data.refreshDramaByBlockTypeFromNetwork(group.blockType)
                            : data.getDramaByBlockType(group.blockType);
                } catch (ProviderException e) {
                    TelteRelListPresenter.LOG.error("requestDramaByCategory failed, group: " + group.groupId, e);
                    AppContext.runOnUiThread(new DispatchTask(25, presenter, group));
                    return;
                }
                AppContext.runOnUiThread(() -> {
                    Object view = presenter.view;
                    if (view instanceof TelteRelListFragment && ((TelteRelListFragment) view).getContext() != null) {
                        ((TelteRelListFragment) view).dispatchDataLoad(group.groupId, dramas, new ArrayList());
                    }
                });
                return;
            }
            default:
        }
    }
}
