package listeners;

import androidx.activity.result.ActivityResultLauncher;
import app.lifecycle.AppLogger2;
import com.welvelix.framework.ui.activity.BaseMainActivity;
import holders.ValueHolder;

/** The main screen's launch helper: its activity, the holder of its host and its result launcher. */
public class InteractionSource {
    public static final AppLogger2 LOG = new AppLogger2("MainLaunchHelper");

    public final BaseMainActivity<?> activity;
    public final ValueHolder hostHolder;
    public ActivityResultLauncher<Object> resultLauncher;

    public InteractionSource(BaseMainActivity<?> activity, ValueHolder hostHolder) {
        this.activity = activity;
        this.hostHolder = hostHolder;
    }
}
