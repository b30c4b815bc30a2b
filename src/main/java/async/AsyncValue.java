package async;

import kotlinx.coroutines.Deferred;

// A value computed asynchronously.
public interface AsyncValue extends Deferred<Object> {
}
