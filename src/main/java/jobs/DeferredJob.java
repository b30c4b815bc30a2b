package jobs;

import kotlinx.coroutines.Deferred;

// A job that gives a result.
public interface DeferredJob extends Deferred<Object> {
}
