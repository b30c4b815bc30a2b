// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.acm.db;

/** Access to the stored metrics events. */
public interface h_2 {
}
