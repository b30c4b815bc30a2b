/*
 * Background work for the drama play presenter, with results handed back through AppContext.post.
 * Mode 0 checks whether the drama is a favorite and posts that flag. Any other mode fetches the
 * drama by id, records it as the last played drama in preferences, and posts it to the presenter.
 * If nothing is found it posts PlayErrorTask code 3, and if the provider throws it posts code 4.
 */
package app.drama.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.impl.aa_2;
import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.DramaPlayPresenter;

import app.core7.DramaDataController;
import app.database.DramaFavoritesDao;
import app.lifecycle.AppContext;
import app.misc.CallbackTask;
import app.model.DramaItem;
import app.model.ProviderException;

import java.util.ArrayList;
import java.util.Collections;

@SuppressWarnings("ALL")
public final class DramaLoadTask implements Runnable {
    /**
     * 0 for the favorite check; any other value loads the drama.
     */
    public final int mode;
    public final DramaPlayPresenter presenter;
    public final Context context;
    public final String dramaId;

    public DramaLoadTask(DramaPlayPresenter presenter, DramaPlayActivity activity, String dramaId, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        // The activity is kept as a plain Context and used for the DAO, the data controller and
        // preferences.
        this.context = activity;
        this.dramaId = dramaId;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                DramaFavoritesDao favoritesDao = new DramaFavoritesDao(this.context);
                boolean hasFavorite = favoritesDao.isFavorite(this.dramaId);
                AppContext.post(new aa_2(9, this.presenter, hasFavorite));
                break;
            default:
                try {
                    // The controller takes a list of ids, so the single id is wrapped; only the
                    // first returned item is used.
                    ArrayList result = DramaDataController.getInstance(this.context).getDramaByIdList(Collections.singletonList(this.dramaId));
                    if (!result.isEmpty()) {
                        DramaItem drama = (DramaItem) result.get(0);

                        // Written only when the lookup returns a drama, so a missing or failing id
                        // never replaces the stored last_play_id.
                        SharedPreferences preferences = this.context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
                        if (preferences != null) {
                            SharedPreferences.Editor editor = preferences.edit();
                            if (editor != null) {
                                editor.putString("last_play_id", this.dramaId);
                                editor.apply();
                            }
                        }

                        AppContext.post(new CallbackTask(22, this.presenter, drama));
                    } else {
                        // Code 3 marks an empty result; code 4 in the catch below marks a provider
                        // failure.
                        AppContext.post(new PlayErrorTask(this.presenter, 3));
                    }
                } catch (ProviderException exception) {
                    DramaPlayPresenter.LOG.error("loadDrama failed", exception);
                    AppContext.post(new PlayErrorTask(this.presenter, 4));
                }
                break;
        }

    }

}
