package androidx.fragment.app;

import android.content.Context;
import android.view.View;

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
import app.model.Actor;
import app.model.DramaItem;
import app.pangle.drama.PangleDramaData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telterel.core.ui.activity.DramaSearchActivity;
import com.telterel.core.model.DramaFavoritesInfo;
import com.telrazo.presenters.DramaExitConfirmationPresenter;
import tasks.SearchKeywordTask;
import tasks.TitleComparator;

/**
 * Background work by kind. 13 (details sheet: presenter, application context, favorite flag,
 * drama id) and 16 (For You: presenter, its view, favorite flag, drama id) add the drama to the
 * favorites when the flag is true and remove it otherwise. 14 (exit dialog: presenter, context,
 * drama id, flag) checks whether the drama is a favorite and posts that back to the presenter.
 * 17 (search screen: presenter, screen, keyword, flag) searches the catalogue's newest dramas for
 * titles holding the keyword, as the older search screen does (SearchKeywordTask), and hands them
 * to the screen's brief list and result grid, or shows the no-result notice; given a tag (a
 * category of the screen) in place of the keyword, it hands on the catalogue's dramas of that tag.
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
            case 17: {
                DramaSearchActivity activity = (DramaSearchActivity) b;
                if (c instanceof Actor) {
                    // A category of the search screen: the catalogue's dramas of that tag.
                    Actor tag = (Actor) c;
                    List dramas;
                    try {
                        dramas = DramaDataController.getInstance(activity).getDramaByTag(tag.getId());
                    } catch (ProviderException e) {
                        DramaSearchActivity.LOG.error("tag search failed: " + tag.getId(), e);
                        dramas = new ArrayList<>();
                    }
                    ArrayList<DramaItem> found = new ArrayList<>(dramas);
                    AppContext.post(() -> showSearchResult(activity, tag.getName(), found));
                    return;
                }
                String keyword = (String) c;
                PSSDK.requestNewDrama(1, SearchKeywordTask.SEARCH_COUNT, new PSSDK.FeedListResultListener() {
                    @Override
                    public void onFail(PSSDK.ErrorInfo errorInfo) {
                        DramaSearchActivity.LOG.error("search failed: " + errorInfo, null);
                        AppContext.post(() -> showSearchResult(activity, keyword, new ArrayList<>()));
                    }

                    @Override
                    public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> result) {
                        ArrayList<ShortPlay> matches = new ArrayList<>();
                        for (ShortPlay play : result.dataList) {
                            if (play.title != null && play.title.toLowerCase().contains(keyword.toLowerCase())) {
                                matches.add(play);
                            }
                        }
                        matches.sort(new TitleComparator(keyword));
                        ArrayList<DramaItem> dramas = new ArrayList<>();
                        for (ShortPlay play : matches) {
                            dramas.add(new PangleDramaData(play));
                        }
                        AppContext.post(() -> showSearchResult(activity, keyword, dramas));
                    }
                });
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

    // A reply to a keyword the box no longer holds is dropped, so a late answer cannot replace newer
    // results.
    private static void showSearchResult(DramaSearchActivity activity, String keyword, ArrayList<DramaItem> dramas) {
        if (activity.isFinishing() || !keyword.equals(activity.keyword)) {
            return;
        }
        activity.briefResultAdapter.items = dramas;
        activity.briefResultAdapter.notifyDataSetChanged();
        activity.resultAdapter.data = dramas;
        activity.resultAdapter.notifyDataSetChanged();
        activity.tvNoSearchResult.setVisibility(dramas.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
