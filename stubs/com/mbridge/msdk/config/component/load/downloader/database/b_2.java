// Stand-in for the Mintegral SDK's download store (not served here): called members only.
package com.mbridge.msdk.config.component.load.downloader.database;

/** The answer of one download store query. */
public final class b_2 {
}
