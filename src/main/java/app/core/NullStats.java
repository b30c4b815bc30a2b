/*
 * Implements TimingStats by returning null from every getter, so callers must treat null as
 * meaning no data.
 */
package app.core;

import java.util.List;

public final class NullStats implements TimingStats {
    @Override
    public final List getPrimaryList() {
        return null;
    }

    @Override
    public final List getSecondaryList() {
        return null;
    }

    @Override
    public final Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public final Long getTotalTimeInUiThreadMillis() {
        return null;
    }
}
