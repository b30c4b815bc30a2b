package app.core8;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * A future completed from outside with a value or an exception.
 */
public final class TaskFuture<V> extends AbstractResolvableFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
