// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.publisher;

/** Supplies data for an ad's tracking (SDK events, burl data or extras) when asked. */
public interface m0_2 {
}
