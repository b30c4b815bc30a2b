// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.acm.recorder;

/** Records the SDK's metrics. */
public interface b_2 {
}
