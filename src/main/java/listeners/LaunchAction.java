package listeners;

import androidx.activity.result.ActivityResultCallback;

/** Tells the main screen its UI is ready; also receives the result of what the launch helper started. */
public class LaunchAction implements ActivityResultCallback<Object> {
    private final InteractionSource source;

    public LaunchAction(InteractionSource source) {
        this.source = source;
    }

    public void execute() {
        source.activity.onMainUiReady();
    }

    @Override
    public void onActivityResult(Object result) {
        InteractionSource.LOG.info("launch result: " + result);
    }
}
