// Stand-in for the Mintegral SDK's download store (not served here): called members only.
package com.mbridge.msdk.config.component.load.downloader.database;

/** The SDK's download record store. */
public final class c_2 {
    /** Hears the answer of one store query. */
    public interface a_2 {
        void a(b_2 response);
    }
}
