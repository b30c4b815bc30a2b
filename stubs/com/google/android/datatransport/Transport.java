// Stand-in for the Google datatransport library (not served here): called members only.
package com.google.android.datatransport;

/** Named by the Play billing library's logger, which runs only once the runtime is initialized. */
public interface Transport<T> {
}
