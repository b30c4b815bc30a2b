package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telrazo.activities.MiscInfoActivity;

/**
 * Shows the push token in its row once the token request completes; a failed request leaves the
 * row empty.
 */
public final class PushTokenCompleteListener implements OnCompleteListener<String> {
    public final MiscInfoActivity activity;
    public final int id;

    public PushTokenCompleteListener(MiscInfoActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            android.util.Log.w("MiscInfoActivity", "failed to get push instance token", task.getException());
            return;
        }
        activity.pushInstanceToken = task.getResult();
        activity.pushInstanceTokenItem.setValue(activity.pushInstanceToken);
    }
}
