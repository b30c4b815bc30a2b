package presentertasks;

import android.content.Context;

import java.util.List;

import app.core7.DramaDataController;
import app.model.ProviderException;
import com.telterel.core.ui.presenter.TelteRelListPresenter;

/**
 * Runs off the UI thread for a presenter, with the context of its view. Kind 1 loads the shorts
 * list from the drama data; a provider failure is logged.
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
        try {
            List dramas = DramaDataController.getInstance(context).getAllDrama();
            TelteRelListPresenter.LOG.debug("requestShorts done, size: " + dramas.size());
        } catch (ProviderException e) {
            TelteRelListPresenter.LOG.error("requestShorts error", e);
        }
    }
}
