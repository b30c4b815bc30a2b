package loadtask;

import android.content.Context;

import app.core7.DramaDataController;
import app.dispatch5.MultiTask;
import app.lifecycle.AppContext;

import com.telterel.core.ui.presenter.TelteRelListPresenter;

/**
 * Loads the dramas of a list presenter's page in the background, chosen by kind. Kind 0: the
 * rankings group of the shorts list, its most-trending and top-rated lists, handed to the view on
 * the UI thread (MultiTask's rankings branch).
 */
public class LoadDramaTask implements Runnable {
    public final Object presenter;
    public final Context context;
    public final int kind;

    public LoadDramaTask(Object presenter, Context context, int kind) {
        this.presenter = presenter;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && presenter instanceof TelteRelListPresenter) {
            DramaDataController controller = DramaDataController.getInstance(context);
            AppContext.runOnUiThread(new MultiTask(presenter, controller.getMostTrending(), controller.getTopRated(), 22));
        }
    }
}
