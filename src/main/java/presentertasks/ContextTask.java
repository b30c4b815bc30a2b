package presentertasks;

import android.content.Context;

import java.util.ArrayList;

import app.core7.ServiceLocator;
import app.drama.tasks.DispatchTask;
import app.lifecycle.AppContext;
import app.model.CategoryFilterItem;
import app.model.ProviderException;
import com.telterel.core.ui.presenter.TelteRelListPresenter;

/**
 * Runs off the UI thread for a presenter, with the context of its view. Kind 1 hands the list's
 * groups (ServiceLocator.getDramaGroups) to the view (DispatchTask 24); a provider failure is
 * logged and hands on no groups, which the view shows as a failed request.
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
            groups = ServiceLocator.getInstance(context).getDramaGroups();
            TelteRelListPresenter.LOG.debug("requestShorts done, size: " + groups.size());
        } catch (ProviderException e) {
            TelteRelListPresenter.LOG.error("requestShorts error", e);
        }
        AppContext.runOnUiThread(new DispatchTask(24, presenter, groups));
    }
}
