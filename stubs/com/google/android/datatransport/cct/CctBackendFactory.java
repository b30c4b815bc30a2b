// Stand-in for the Google datatransport library (not served here): called members only.
package com.google.android.datatransport.cct;

/** Makes the Clearcut transport backend. */
public class CctBackendFactory {
}
