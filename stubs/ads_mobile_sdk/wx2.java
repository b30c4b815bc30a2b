// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

// Passes the outcome of one task on to a completion source.
public class wx2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void a(TaskCompletionSource source, Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        } else {
            source.trySetException(new java.util.concurrent.CancellationException());
        }
    }
}
