// Stand-in for the Google datatransport library (not served here): called members only.
package com.google.android.datatransport.cct;

import com.google.android.datatransport.runtime.Destination;

/** Google's Clearcut logging backend. */
public final class CCTDestination implements Destination {
    public static final CCTDestination INSTANCE = new CCTDestination();

    private CCTDestination() {
    }
}
