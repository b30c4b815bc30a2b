package app.runtime;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/**
 * Counts the latch down when the task completes, however it ended.
 */
public final class LatchCompleteListener implements OnCompleteListener<Object> {
    public final CountDownLatch latch;

    public LatchCompleteListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onComplete(Task<Object> task) {
        latch.countDown();
    }
}
