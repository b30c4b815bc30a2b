// Stand-in for the Google datatransport library (not served here): called members only.
package com.google.android.datatransport.runtime;

/** Where a transport sends its events. */
public interface Destination {
}
