package app.coroutines;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

// Job helpers.
public final class Jobs {
    private Jobs() {
    }

    // A new active job with no parent.
    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }
}
