package listeners;

import androidx.activity.result.ActivityResultLauncher;
import app.lifecycle.AppLogger2;
import com.welvelix.framework.ui.activity.BaseMainActivity;
import holders.ValueHolder;
import home.UpdateCheckTask;

/**
 * The main screen's launch helper: its activity, the holder of its host and its result launcher; the
 * main screen's delayed update check runs on it.
 */
public class InteractionSource extends UpdateCheckTask {
    public static final AppLogger2 LOG = new AppLogger2("MainLaunchHelper");

    public final BaseMainActivity<?> activity;
    public final ValueHolder hostHolder;
    public ActivityResultLauncher<Object> resultLauncher;

    public InteractionSource(BaseMainActivity<?> activity, ValueHolder hostHolder) {
        super(activity);
        this.activity = activity;
        this.hostHolder = hostHolder;
    }
}
