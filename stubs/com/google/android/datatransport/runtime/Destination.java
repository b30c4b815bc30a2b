// Stand-in for the Google datatransport library (not served here): called members only.
package com.google.android.datatransport.runtime;

/** Where a transport's events go. */
public interface Destination {
}
