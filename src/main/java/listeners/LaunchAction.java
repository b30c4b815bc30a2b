package listeners;

import androidx.activity.result.ActivityResultCallback;

/**
 * The main screen's launch step (run as it is created, unless it is finishing) and the callback of its
 * launch helper's result launcher. Nothing in the app names work for either: the launcher is never
 * launched, and the exit confirmation the main screen shows belongs to its back press.
 */
public class LaunchAction implements ActivityResultCallback<Object> {
    private final InteractionSource source;

    public LaunchAction(InteractionSource source) {
        this.source = source;
    }

    public void execute() {
    }

    @Override
    public void onActivityResult(Object result) {
        InteractionSource.LOG.info("launch result: " + result);
    }
}
