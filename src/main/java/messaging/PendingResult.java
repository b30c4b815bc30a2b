package messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A result the messaging service completes once the work for an intent is done. */
public final class PendingResult {
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
}
