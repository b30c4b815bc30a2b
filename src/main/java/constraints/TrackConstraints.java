package constraints;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/**
 * Starts tracking the constraints of one work spec for a listener; the returned job is cancelled
 * to stop tracking.
 */
public final class TrackConstraints {
    private TrackConstraints() {
    }

    public static CompletableJob launch(Object tracker, Object spec, Object dispatcher, Object listener) {
        return JobKt.Job(null);
    }
}
