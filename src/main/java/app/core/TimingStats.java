/*
 * Reports two lists, plus the longest single UI-thread task time and the total UI-thread time in
 * milliseconds as boxed Longs.
 */
package app.core;

import java.util.List;

public interface TimingStats {
    List getPrimaryList();

    List getSecondaryList();

    Long getMaxTimePerTaskInUiThreadMillis();

    Long getTotalTimeInUiThreadMillis();
}
