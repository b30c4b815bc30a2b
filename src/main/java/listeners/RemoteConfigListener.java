package listeners;

import app.lifecycle.ThreadPools;
import app.task4.TaskRunnable;
import com.telrazo.activities.LandingActivity;
import com.telterel.core.ui.presenter.TelteRelListPresenter;

/**
 * Told when the remote config is ready or refreshed. For the landing screen it starts the
 * remote-config dependent start-up work once; for the list presenter it reloads the shorts.
 */
public class RemoteConfigListener implements config.RemoteConfigCallback {
    private final Object presenter;
    private final LandingActivity landingActivity;
    private final int kind;

    public RemoteConfigListener(Object presenter, LandingActivity landingActivity) {
        this.presenter = presenter;
        this.landingActivity = landingActivity;
        this.kind = 0;
    }

    public RemoteConfigListener(Object presenter, int kind) {
        this.presenter = presenter;
        this.landingActivity = null;
        this.kind = kind;
    }

    public void onReady() {
        if (landingActivity != null) {
            ThreadPools.normalExecutor.execute(new TaskRunnable(landingActivity, 19));
        } else if (presenter instanceof TelteRelListPresenter) {
            ((TelteRelListPresenter) presenter).requestShorts();
        }
    }
}
