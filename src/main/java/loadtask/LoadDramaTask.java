package loadtask;

import android.content.Context;

/** Loads the dramas of a list presenter's page in the background, chosen by kind. */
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
        if (presenter instanceof com.telterel.core.ui.presenter.TelteRelListPresenter) {
            ((com.telterel.core.ui.presenter.TelteRelListPresenter) presenter).requestShorts();
        }
    }
}
