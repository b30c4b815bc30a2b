package requests;

import java.util.UUID;

import jobs.RetryPolicy;
import workspec.WorkSpec;

/**
 * Builds a periodic work request for a worker class: spec holds what it runs (worker, input,
 * constraints) and the retry policy is its backoff.
 */
public final class PeriodicRequestBuilder {
    /** A built periodic request: its spec and backoff policy. */
    public static final class PeriodicRequest {
        public final WorkSpec spec;
        public final RetryPolicy backoff;

        PeriodicRequest(WorkSpec spec, RetryPolicy backoff) {
            this.spec = spec;
            this.backoff = backoff;
        }
    }

    public final Object spec;
    public RetryPolicy backoff;

    public PeriodicRequestBuilder(Class<?> workerClass) {
        this.spec = new WorkSpec(UUID.randomUUID().toString(), workerClass.getName());
    }

    public PeriodicRequestBuilder setBackoff(RetryPolicy policy) {
        this.backoff = policy;
        return this;
    }

    public PeriodicRequest build() {
        return new PeriodicRequest((WorkSpec) spec, backoff);
    }
}
