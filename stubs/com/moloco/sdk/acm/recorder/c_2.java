// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.acm.recorder;

/** The metrics recorder a full-screen ad is shown with. */
public interface c_2 {
}
