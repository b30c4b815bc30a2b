package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The time limit of processing one messaging intent; on timeout the result is completed. */
public final class IntentTimeoutTask {
    public final Intent intent;
    public final TaskCompletionSource<Void> resultSource = new TaskCompletionSource<>();

    public IntentTimeoutTask(Intent intent) {
        this.intent = intent;
    }
}
