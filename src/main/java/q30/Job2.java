package q30;

import java.util.concurrent.CancellationException;

/** A cancellable background job. */
public interface Job2 {
    void cancel(CancellationException cause);
}
