package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of a screen opened for a choice; a cancelled choice changes nothing.
 */
public final class ItemSelectCallback implements ActivityResultCallback<Object> {
    public final Activity activity;
    public final int kind;
    public Object lastResult;

    public ItemSelectCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        lastResult = result;
    }
}
