package presentertasks;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.animation.DramaInfo2;
import app.core7.DramaApiController;
import app.core7.DramaDataController;
import app.drama.tasks.DispatchTask;
import app.lifecycle.AppContext;
import app.model.Actor;
import app.model.BlockType;
import app.model.CategoryFilterItem;
import app.model.ProviderException;
import com.telterel.core.ui.presenter.TelteRelListPresenter;

import one.drama.shorts.R;

/**
 * Runs off the UI thread for a presenter, with the context of its view. Kind 1 loads the shorts
 * list from the drama data and hands the list's groups, one per block of the catalogue, the rankings
 * and then one per tag, to the view (DispatchTask 24); a provider failure is logged and hands on no groups,
 * which the view shows as a failed request.
 */
public final class ContextTask implements Runnable {
    public final TelteRelListPresenter presenter;
    public final Context context;
    public final int kind;

    public ContextTask(TelteRelListPresenter presenter, Context context, int kind) {
        this.presenter = presenter;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        ArrayList<CategoryFilterItem> groups = new ArrayList<>();
        try {
            List dramas = DramaDataController.getInstance(context).getAllDrama();
            TelteRelListPresenter.LOG.debug("requestShorts done, size: " + dramas.size());
            if (!dramas.isEmpty()) {
                int rank = 0;
                for (BlockType blockType : (List<BlockType>) DramaApiController.getInstance().provider.getAllDramas()) {
                    DramaInfo2 group = new DramaInfo2(blockType, 1, 0);
                    group.groupId = blockType.value;
                    group.title = blockType.value;
                    group.blockType = blockType;
                    group.rank = ++rank;
                    groups.add(new CategoryFilterItem(group, groups.isEmpty()));
                }
                // The rankings group (status 3): the list loads it through LoadDramaTask.
                DramaInfo2 rankings = new DramaInfo2(null, 3, 0);
                rankings.status = 3;
                rankings.groupId = "rankings";
                rankings.title = context.getString(R.string.rankings);
                groups.add(new CategoryFilterItem(rankings, false));
                for (Actor tag : (List<Actor>) DramaDataController.getInstance(context).getAllTags()) {
                    DramaInfo2 group = new DramaInfo2(tag, 2, 0);
                    group.groupId = tag.getId();
                    group.title = tag.getName();
                    groups.add(new CategoryFilterItem(group, false));
                }
            }
        } catch (ProviderException e) {
            TelteRelListPresenter.LOG.error("requestShorts error", e);
        }
        AppContext.runOnUiThread(new DispatchTask(24, presenter, groups));
    }
}
