// Stand-in for an internal class of the Mintegral SDK (com.mbridge, not served here): called members only.
package com.mbridge.msdk.config.activity.backdispatcher;

/** Hears a back press. */
public interface b_2 {
    void a();
}
